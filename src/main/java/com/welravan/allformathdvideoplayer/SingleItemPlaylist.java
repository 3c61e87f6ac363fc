/*
 * Stores kind and the given list reference, not a copy, so later changes to that list show
 * through.
 */
package com.welravan.allformathdvideoplayer;

import java.util.List;

/**
 * A Playlist led by a standalone item. kind tells which builder made it.
 */
public final class SingleItemPlaylist implements Playlist {
    public final int kind;
    public final List items;

    public SingleItemPlaylist(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }
}
