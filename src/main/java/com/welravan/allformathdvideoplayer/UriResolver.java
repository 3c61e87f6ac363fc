/*
 * Maps a Uri to the Glide DataFetcher that loads its data.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriResolver {
    DataFetcher resolve(Uri uri);
}
