/*
 * Checks SizedLruCache with a budget of 10, sizing each value by its string length and collecting
 * every value reported to entryRemoved.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SizedLruCacheTest {
    private final List<Object> removed = new ArrayList<>();

    // Each value counts as its length.
    private final SizedLruCache cache = new SizedLruCache(10) {
        @Override
        public int sizeOf(Object obj) {
            return ((String) obj).length();
        }

        @Override
        public void entryRemoved(Object key, Object value) {
            removed.add(value);
        }
    };

    @Test
    public void overflowEvictsLeastRecentlyUsedFirst() {
        cache.put("a", "aaaa");
        cache.put("b", "bbbb");
        // Reading a makes b the least recently used. Adding c (4 + 4 + 4 = 12 > 10) then evicts b
        // and leaves 8.
        cache.get("a");
        cache.put("c", "cccc");

        assertNull(cache.get("b"));
        assertEquals("aaaa", cache.get("a"));
        assertEquals(8, cache.size);
        assertEquals(List.of("bbbb"), removed);
    }

    @Test
    public void valueAsLargeAsTheCacheIsRejected() {
        // A value sized exactly 10 is still dropped at once and reported.
        cache.put("a", "aaaaaaaaaa");

        assertNull(cache.get("a"));
        assertEquals(0, cache.size);
        assertEquals(List.of("aaaaaaaaaa"), removed);
    }

    @Test
    public void replacingReportsOnlyAnUnequalOldValue() {
        cache.put("a", "aaaa");
        // An equal value replacing aaaa is not reported. The later xx replaces it and does report
        // it, leaving size 2.
        cache.put("a", new String("aaaa"));
        cache.put("a", "xx");

        assertEquals(2, cache.size);
        assertEquals(List.of("aaaa"), removed);
    }
}
