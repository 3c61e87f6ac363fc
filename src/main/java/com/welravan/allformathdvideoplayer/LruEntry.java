/*
 * Keeping the size taken at put lets the cache subtract exactly what it once added.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A value held by SizedLruCache, with the size it was counted at when it was put.
 */
public final class LruEntry {
    public final Object value;
    public final int size;

    public LruEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
