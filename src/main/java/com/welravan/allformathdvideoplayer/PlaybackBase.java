/*
 * A final subclass of BaseViewEntry that adds no members.
 */
package com.welravan.allformathdvideoplayer;

public final class PlaybackBase extends BaseViewEntry {
}
