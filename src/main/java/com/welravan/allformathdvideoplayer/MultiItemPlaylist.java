/*
 * Stores the given list reference without copying it, so later changes to that list show through
 * items.
 */
package com.welravan.allformathdvideoplayer;

import java.util.List;

/**
 * A Playlist whose items are used together.
 */
public final class MultiItemPlaylist implements Playlist {
    public final List items;

    public MultiItemPlaylist(List items) {
        this.items = items;
    }
}
