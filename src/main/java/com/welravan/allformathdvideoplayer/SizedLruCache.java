/*
 * Keeps entries in an access-ordered LinkedHashMap and tracks their summed sizes against a fixed
 * maximum. put adds each value's sizeOf to the total, then trimToSize evicts from the least
 * recently used end until the total fits. Subclasses override sizeOf to weigh values and
 * entryRemoved to react to each rejected, replaced or evicted value. get, put and trimToSize
 * synchronize on the cache instance.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedLruCache {
    // Access-ordered, so iteration starts at the least recently used entry.
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);
    /**
     * Running sum of the stored entry sizes: put adds and subtracts from it, and trimToSize lowers
     * it.
     */
    public long size;
    public final long maxSize;

    public SizedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Because the map is access-ordered, a hit also moves the entry to the most recently used end.
     */
    public final synchronized Object get(Object key) {
        LruEntry lruEntry = (LruEntry) this.map.get(key);
        if (lruEntry == null) {
            return null;
        }
        return lruEntry.value;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object key, Object value) {
        int sizeOf = sizeOf(value);
        // Items at least as large as the whole cache are rejected right away.
        if (sizeOf >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += sizeOf;
        }
        LruEntry lruEntry = (LruEntry) this.map.put(key, value == null ? null : new LruEntry(value, sizeOf));
        if (lruEntry != null) {
            this.size -= lruEntry.size;
            // A replacement equal to the old value is not reported as removed.
            if (!lruEntry.value.equals(value)) {
                entryRemoved(key, lruEntry.value);
            }
        }
        // Example: with maxSize 10 holding A(4) then B(4), putting C(4) makes size 12, so A is
        // evicted and size drops to 8.
        trimToSize(this.maxSize);
        return lruEntry != null ? lruEntry.value : null;
    }

    // Evicts least recently used entries until the total size fits the limit.
    public final synchronized void trimToSize(long j) {
        while (this.size > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            LruEntry lruEntry = (LruEntry) entry.getValue();
            this.size -= lruEntry.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, lruEntry.value);
        }
    }
}
