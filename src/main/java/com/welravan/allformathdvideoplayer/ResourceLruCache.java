/*
 * Specializes the size-limited LRU cache for Glide resources. Each entry counts Resource.getSize()
 * toward the limit, and a null value counts as 1. Each evicted or replaced resource is passed to
 * cacheListener's cache.remove(resource, true) when a listener is set.
 */
package com.welravan.allformathdvideoplayer;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public final class ResourceLruCache extends SizedLruCache {
    public CacheOwner cacheListener;

    public ResourceLruCache(long j) {
        super(j);
    }

    @Override
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        Key key = (Key) obj;
        Resource resource = (Resource) obj2;
        CacheOwner cacheOwner = this.cacheListener;
        if (cacheOwner != null && resource != null) {
            cacheOwner.cache.remove(resource, true);
        }
    }
}
