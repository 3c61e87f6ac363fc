/*
 * Checks SparseArrayCompat, which maps int keys to values kept sorted by key, with DELETED marking
 * a freed value slot.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseArrayCompatTest {
    @Test
    public void putKeepsKeysSortedAndReplacesAnExistingKey() {
        SparseArrayCompat array = new SparseArrayCompat();
        array.put(5, "five");
        array.put(1, "one");
        // 3 is below the last key 5, so append still places it in sorted position, as toString
        // shows.
        array.append(3, "three");
        array.put(5, "FIVE");
        assertEquals(3, array.size);
        assertEquals("{1=one, 3=three, 5=FIVE}", array.toString());
    }

    @Test
    public void getGivesTheDefaultForAMissingKeyOrADeletedSlot() {
        SparseArrayCompat array = new SparseArrayCompat();
        array.put(2, "two");
        // Writes the marker straight into the slot to mimic a removal.
        array.values[0] = SparseArrayCompat.DELETED;
        assertEquals(Integer.valueOf(-1), array.get(2, -1));
        assertEquals(Integer.valueOf(-1), array.get(7, -1));
        assertNull(array.get(7, null));

        // A put landing on the deleted slot reuses it.
        array.put(2, "again");
        assertEquals(1, array.size);
        assertEquals("again", array.get(2, null));
    }

    @Test
    public void growsPastTheInitialCapacityAndClonesIndependently() {
        SparseArrayCompat array = new SparseArrayCompat();
        // Descending keys make each put insert at the front, and the appends after key 40 go at
        // the end. Fifty entries outgrow the starting capacity.
        for (int key = 40; key > 0; key--) {
            array.put(key, key * 10);
        }
        for (int key = 41; key <= 50; key++) {
            array.append(key, key * 10);
        }
        assertEquals(50, array.size);
        for (int key = 1; key <= 50; key++) {
            assertEquals(key * 10, array.get(key, null));
        }

        SparseArrayCompat copy = array.clone();
        // The copy's change must not reach the original, so clone does not share the arrays.
        copy.put(1, "changed");
        assertEquals(10, array.get(1, null));
    }
}
