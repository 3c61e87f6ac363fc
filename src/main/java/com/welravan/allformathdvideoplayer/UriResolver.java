package com.welravan.allformathdvideoplayer;

import android.net.Uri;

/**
 * Produces the data fetcher for a URI. UriLoader calls it only with a URI it was asked to load.
 */
public interface UriResolver {
    DataFetcherBase resolve(Uri uri);
}
