/*
 * Groups four empty collections as public final fields: two ArrayMaps, an int-keyed SparseArray
 * and a long-keyed LongSparseArray, each created once per holder instance.
 */
package com.welravan.allformathdvideoplayer;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public final class CacheHolder {
    public final ArrayMap listCache = new ArrayMap();
    public final SparseArray indexedViews = new SparseArray();
    public final LongSparseArray objectCache = new LongSparseArray();
    public final ArrayMap pendingCache = new ArrayMap();
}
