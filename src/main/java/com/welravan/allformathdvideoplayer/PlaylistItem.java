package com.welravan.allformathdvideoplayer;

/**
 * An item of a Playlist.
 */
public interface PlaylistItem {
    /** True when the item is meant to be used on its own rather than with the ones after it. */
    boolean isStandalone();
}
