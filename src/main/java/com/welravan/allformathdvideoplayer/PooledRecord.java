package com.welravan.allformathdvideoplayer;

/**
 * Pool shared by all instances, holding at most the capacity passed here.
 */
public final class PooledRecord {
    public static final ObjectPool POOL =
            new ObjectPool(20);

    public ItemInfo prev;
    public ItemInfo next;
    public int refCount;

    public static PooledRecord obtain() {
        // A pooled instance is reused when the pool has one; otherwise a new one is allocated.
        PooledRecord ref = (PooledRecord) POOL.acquire();
        return ref == null ? new PooledRecord() : ref;
    }
}
