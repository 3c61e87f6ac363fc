package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

/**
 * This passes 10 to LruCache as its maximum size and adds no behavior of its own.
 */
public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
