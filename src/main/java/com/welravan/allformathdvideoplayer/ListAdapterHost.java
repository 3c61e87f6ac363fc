/*
 * Three queries over the same held items: the items themselves, whether there is just one, and a
 * Playlist built from them.
 */
package com.welravan.allformathdvideoplayer;

import java.util.List;

/**
 * Holds a list of PlaylistItems and turns it into a Playlist.
 */
public interface ListAdapterHost {
    Playlist createPlaylist();

    List getItems();

    boolean isSingleItem();
}
