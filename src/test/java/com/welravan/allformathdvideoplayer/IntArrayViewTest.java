/*
 * Tests IntArrayView, a List of Integer over part of an int array: positions, lookup and sublists
 * count from the view's start, writes go through to the shared array, and equality and hashing
 * match any List with the same elements.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class IntArrayViewTest {
    private final int[] array = {9, 1, 2, 3, 2, 9};
    /**
     * The view covers array indices 1 to 4, that is the elements 1, 2, 3, 2.
     */
    private final IntArrayView view = new IntArrayView(array, 1, 5);

    @Test
    public void positionsAreRelativeToTheView() {
        // 2 sits at array indices 2 and 4, reported as 1 and 3; the 9s lie outside the view.
        assertEquals(1, view.indexOf(2));
        assertEquals(3, view.lastIndexOf(2));
        assertEquals(-1, view.indexOf(9));
        assertEquals(List.of(2, 3), view.subList(1, 3));
    }

    @Test
    public void writesGoToTheSharedArray() {
        // The sublist covers array indices 2 and 3, so its position 1 is array index 3.
        view.subList(1, 3).set(1, 7);

        assertArrayEquals(new int[] {9, 1, 2, 7, 2, 9}, array);
    }

    @Test
    public void equalsAndHashCodeFollowTheListContract() {
        IntArrayView other = new IntArrayView(new int[] {1, 2, 3, 2}, 0, 4);

        assertEquals(other, view);
        assertEquals(List.of(1, 2, 3, 2), view);
        assertEquals(List.of(1, 2, 3, 2).hashCode(), view.hashCode());
    }
}
