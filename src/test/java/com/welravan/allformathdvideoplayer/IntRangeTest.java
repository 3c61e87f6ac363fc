/*
 * Tests IntProgression and its iterator, and IntRange: last is cut down to the last value the step
 * reaches, an empty progression yields nothing, a zero step is rejected, every empty range equals
 * IntRange.EMPTY with hash -1, and contains looks only at the two bounds.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {
    /**
     * Walks the progression to its end, then checks that one more nextInt throws instead of going
     * past last.
     */
    private static List<Integer> walk(IntProgression progression) {
        IntProgressionIterator it = new IntProgressionIterator(progression.first, progression.last, progression.step);
        List<Integer> values = new ArrayList<>();
        while (it.hasNext()) {
            values.add(it.nextInt());
        }
        assertThrows(NoSuchElementException.class, it::nextInt);
        return values;
    }

    @Test
    public void lastIsTheLastValueTheStepReaches() {
        // 6 is not reached from 1 in steps of 2, so 5 is last; the negative step counts down from
        // 6 to 2.
        assertEquals(List.of(1, 3, 5), walk(new IntProgression(1, 6, 2)));
        assertEquals(List.of(6, 4, 2), walk(new IntProgression(6, 1, -2)));
        assertEquals(List.of(), walk(new IntProgression(5, 1, 1)));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 5, 0));
    }

    @Test
    public void emptyRangesAreAllEqualAndContainNothing() {
        // first 5 above last 1 with a positive step makes the range empty.
        IntRange empty = new IntRange(5, 1, 1);

        assertEquals(IntRange.EMPTY, empty);
        assertEquals(-1, empty.hashCode());
        assertFalse(empty.contains(3));
        // Non-empty ranges with different ends are not equal.
        assertNotEquals(new IntRange(1, 5, 1), new IntRange(1, 6, 1));
    }

    @Test
    public void containsChecksOnlyTheBounds() {
        // 2 is not a value of 1, 5, 9 but lies between 1 and 9, so contains is true; 10 lies
        // outside.
        assertTrue(new IntRange(1, 9, 4).contains(2));
        assertFalse(new IntRange(1, 9, 4).contains(10));
    }
}
