/*
 * Abstract base for a memory-cache owner: subclasses implement onResourceReleased, and the
 * Recycler given to the constructor is kept in cache, whose remove takes each resource evicted
 * from memory.
 */
package com.welravan.allformathdvideoplayer;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Owner of the memory cache: it is told when the last consumer of a resource releases it, and its
 * cache recycles the resources evicted from the memory cache.
 */
public abstract class CacheOwner {
    public final Recycler cache;

    public CacheOwner(Recycler cache) {
        this.cache = cache;
    }

    public abstract void onResourceReleased(Key key, EngineResource resource);

    /**
     * Recycles a resource that left the memory cache.
     */
    public interface Recycler {
        void remove(Resource resource, boolean forceNextFrame);
    }
}
