/*
 * Exercises ObjectArraySet. Adding keeps one copy of each element and accepts null; iteration
 * follows ascending hash order; elements with equal hashes are told apart by equals. Growing to 40
 * elements and removing half of them leaves the rest findable, and the iterator's remove drops the
 * element that next() last returned. The elements helper collects the iteration order so the tests
 * can compare it.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ObjectArraySetTest {
    private static List<Object> elements(ObjectArraySet set) {
        List<Object> list = new ArrayList<>();
        for (Object o : set) {
            list.add(o);
        }
        return list;
    }

    @Test
    public void addKeepsOneCopyInHashOrderAndRemoveTakesItOut() {
        ObjectArraySet set = new ObjectArraySet(0);
        // An Integer hashes to its value, so the elements come back in ascending order.
        assertTrue(set.add(30));
        assertTrue(set.add(10));
        assertTrue(set.add(20));
        assertFalse(set.add(10));
        // null is accepted as an element and comes first in the expected iteration order.
        assertTrue(set.add(null));
        assertEquals(Arrays.asList(null, 10, 20, 30), elements(set));

        assertTrue(set.remove(20));
        assertFalse(set.remove(20));
        assertFalse(set.contains(20));
        assertTrue(set.contains(null));
        assertEquals(Arrays.asList(null, 10, 30), elements(set));
        // Set equality with a HashSet compares contents only, not order.
        assertEquals(new HashSet<>(Arrays.asList(null, 10, 30)), set);
    }

    @Test
    public void equalHashesAreTellApartByEquals() {
        ObjectArraySet set = new ObjectArraySet(4);
        // "Aa" and "BB" have the same hash code.
        assertTrue(set.add("Aa"));
        // Both strings are kept: the hashes match, but equals tells them apart.
        assertTrue(set.add("BB"));
        assertEquals(2, set.size());
        assertTrue(set.remove("Aa"));
        assertTrue(set.contains("BB"));
        assertFalse(set.contains("Aa"));
    }

    @Test
    public void growsAndShrinksWithoutLosingElements() {
        ObjectArraySet set = new ObjectArraySet(0);
        // 40 adds followed by 20 removes of the even values leave the 20 odd ones.
        for (int i = 0; i < 40; i++) {
            set.add(i);
        }
        for (int i = 0; i < 40; i += 2) {
            set.remove(i);
        }
        assertEquals(20, set.size());
        for (int i = 0; i < 40; i++) {
            // i % 2 == 1 is true exactly for the odd values, which are the ones kept.
            assertEquals(i % 2 == 1, set.contains(i));
        }
    }

    @Test
    public void iteratorRemoveTakesOutTheLastReturnedElement() {
        ObjectArraySet set = new ObjectArraySet(0);
        set.addAll(Arrays.asList(1, 2, 3, 4));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            if (((Integer) it.next()) % 2 == 0) {
                // remove follows a next() that returned 2 or 4, so only 1 and 3 are left, in
                // ascending hash order.
                it.remove();
            }
        }
        assertArrayEquals(new Object[] {1, 3}, set.toArray());
    }
}
