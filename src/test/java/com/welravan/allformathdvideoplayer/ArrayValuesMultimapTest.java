/*
 * Checks that each key keeps its values in insertion order, duplicates included, and that an
 * absent key reads as an empty collection.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ArrayValuesMultimapTest {
    @Test
    public void eachKeyKeepsItsValuesInOrderWithDuplicates() {
        ArrayValuesMultimap multimap = new ArrayValuesMultimap();
        assertTrue(multimap.put("a", 1));
        assertTrue(multimap.put("b", 2));
        assertTrue(multimap.put("a", 3));
        assertTrue(multimap.put("a", 1));

        assertEquals(Arrays.asList(1, 3, 1), new ArrayList<>(multimap.get("a")));
        assertEquals(Arrays.asList(2), new ArrayList<>(multimap.get("b")));
        assertTrue(multimap.get("c").isEmpty());
        // Two map entries after `get("c")` shows that reading a missing key does not insert it.
        assertEquals(2, multimap.map.size());
    }
}
