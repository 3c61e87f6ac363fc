/*
 * Tests HybridSortedMap, which keeps its smallest keys in a sorted list (arrayEntries) capped at
 * maxArraySize and the rest in a sorted overflow map. The tests check both parts directly after
 * puts and removes, and check that iteration, lookup, equality and hashing see one sorted map
 * whatever the split. They also check removal through the entry iterator and the immutable flag.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class HybridSortedMapTest {

    /**
     * Puts each key in the given order with the value "v" plus the key, so later lookups can name
     * the value they expect.
     */
    private static HybridSortedMap mapOf(int maxArraySize, int... keys) {
        HybridSortedMap map = new HybridSortedMap(maxArraySize);
        for (int key : keys) {
            map.put(key, "v" + key);
        }
        return map;
    }

    /**
     * Collects the keys of any iterable of Map.Entry, in iteration order, to compare against
     * expected lists.
     */
    private static List<Object> keys(Iterable<?> entries) {
        List<Object> keys = new ArrayList<>();
        for (Object entry : entries) {
            keys.add(((Map.Entry) entry).getKey());
        }
        return keys;
    }

    @Test
    public void smallestKeysStayInListAndIterationIsSorted() {
        // With a cap of 3, the keys 5, 1, 4, 2, 6, 3 leave 1, 2, 3 in the list and 4, 5, 6 in
        // overflow, whatever the insertion order.
        HybridSortedMap map = mapOf(3, 5, 1, 4, 2, 6, 3);

        assertEquals(Arrays.asList(1, 2, 3), keys(map.arrayEntries));
        assertEquals(Arrays.asList(4, 5, 6), new ArrayList<>(map.overflow.keySet()));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), keys(map.entrySet()));
        assertEquals("v5", map.get(5));
        assertEquals("v2", map.get(2));
    }

    @Test
    public void insertIntoFullListEvictsLargestAndRemovalRefillsFromTree() {
        HybridSortedMap map = mapOf(3, 10, 20, 30);

        // Key 5 goes into the full list [10, 20, 30], so its largest key, 30, moves to overflow.
        map.put(5, "v5");
        assertEquals(Arrays.asList(5, 10, 20), keys(map.arrayEntries));
        assertEquals(Arrays.asList(30), new ArrayList<>(map.overflow.keySet()));

        // Removing 10 frees a list slot, and the smallest overflow key, 30, moves back, leaving
        // overflow empty.
        assertEquals("v10", map.remove(10));
        assertEquals(Arrays.asList(5, 20, 30), keys(map.arrayEntries));
        assertEquals(0, map.overflow.size());
    }

    @Test
    public void iteratorRemoveReadsTheEntryThatMovedIntoTheSlot() {
        // With a cap of 2, keys 1 and 2 sit in the list and 3, 4, 5 in overflow, so removals
        // during iteration pull overflow keys into list slots.
        HybridSortedMap map = mapOf(2, 1, 2, 3, 4, 5);

        Iterator<?> it = map.entrySet().iterator();
        List<Object> seen = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            seen.add(entry.getKey());
            if ((Integer) entry.getKey() % 2 == 1) {
                it.remove();
            }
        }

        // Each key is still seen exactly once, in order, even though removing 1 moved an entry
        // into the slot the iterator was on.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), seen);
        assertEquals(Arrays.asList(2, 4), keys(map.entrySet()));
    }

    @Test
    public void equalityAndHashIgnoreWhereEntriesAreSplit() {
        // Cap 1 splits these keys 1 | 2, 3; cap 5 keeps all three in the list, yet both equal each
        // other and a TreeMap.
        HybridSortedMap narrow = mapOf(1, 3, 1, 2);
        HybridSortedMap wide = mapOf(5, 2, 3, 1);
        TreeMap<Object, Object> tree = new TreeMap<>(wide);

        assertEquals(narrow, wide);
        assertEquals(narrow.hashCode(), wide.hashCode());
        assertEquals(tree, narrow);
        wide.put(2, "other");
        assertFalse(narrow.equals(wide));
    }

    @Test
    public void immutableMapRejectsWritesThroughMapAndEntries() {
        HybridSortedMap map = mapOf(2, 1);
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        // The flag is set after the entry was taken, so the rule covers entries handed out earlier
        // too.
        map.immutable = true;

        try {
            map.put(2, "v2");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            entry.setValue("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
