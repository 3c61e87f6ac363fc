package com.welravan.allformathdvideoplayer;

import android.util.SparseArray;

/**
 * Groups four caches created with the holder. The fields are final, so each holder keeps the same
 * caches for its whole life.
 */
public final class CacheHolder {
    public final ViewCache listCache = new ViewCache();
    public final SparseArray indexedViews = new SparseArray();
    public final ObjectCache objectCache = new ObjectCache();
    public final ViewCache pendingCache = new ViewCache();
}
