/*
 * Holds a pair of item holder infos and a count, reused through a shared pool of up to 20
 * instances.
 */
package com.welravan.allformathdvideoplayer;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class PooledRecord {
    public static final Pools.Pool POOL =
            new Pools.SimplePool(20);

    public RecyclerView.ItemAnimator.ItemHolderInfo prev;
    public RecyclerView.ItemAnimator.ItemHolderInfo next;
    public int refCount;

    public static PooledRecord obtain() {
        // acquire returns null when the pool is empty, so a new record is created instead.
        PooledRecord ref = (PooledRecord) POOL.acquire();
        return ref == null ? new PooledRecord() : ref;
    }
}
