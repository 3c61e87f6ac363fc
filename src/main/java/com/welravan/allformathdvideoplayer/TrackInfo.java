/*
 * Plain holder for one track's album name, artist, title and Uri.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;

public final class TrackInfo {
    public String albumName;
    public String artist;
    public String title;
    public Uri uri;
}
