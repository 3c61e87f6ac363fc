package com.welravan.allformathdvideoplayer;

/**
 * A list of items built by ViewBridge.createPlaylist: a SingleItemPlaylist when the first item
 * stands alone, else a MultiItemPlaylist.
 */
public interface Playlist {
}
