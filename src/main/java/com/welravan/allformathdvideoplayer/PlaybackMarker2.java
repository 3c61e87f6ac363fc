/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.welravan.allformathdvideoplayer;

public interface PlaybackMarker2 {
}
