/*
 * An empty interface with no members, so implementing it adds no behaviour.
 */
package com.welravan.allformathdvideoplayer;

public interface PlaybackMarker {
}
