/*
 * Looks up cache entries in a HashMap keyed by object, so a missing key yields null. Remove runs
 * the base class removal first, then drops the key from the map.
 */
package com.welravan.allformathdvideoplayer;

import java.util.HashMap;

public final class ObjectMapCache extends ObjectCacheBase {

    public final HashMap entries = new HashMap();

    @Override
    public final ObjectCacheEntry getEntry(Object obj) {
        return (ObjectCacheEntry) entries.get(obj);
    }

    @Override
    public final Object remove(Object obj) {
        Object removed = super.remove(obj);
        entries.remove(obj);
        return removed;
    }
}
