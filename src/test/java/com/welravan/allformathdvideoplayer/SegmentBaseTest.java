/*
 * Checks when a SemaphoreSegment whose slots are all cancelled is taken out of the list. With no
 * pointers and a successor, it is unlinked and refuses new pointers. A pointer count above zero,
 * or being the tail, keeps it linked.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentBaseTest {
    /**
     * Cancels every one of the SEGMENT_SIZE slots, which is what makes the segment count as
     * cleaned.
     */
    private static void cancelAll(SemaphoreSegment segment) {
        for (int slot = 0; slot < SemaphoreSegments.SEGMENT_SIZE; slot++) {
            segment.cancelSlot(slot, null);
        }
    }

    @Test
    public void fullyCleanedSegmentIsUnlinkedFromItsNeighbours() {
        SemaphoreSegment first = new SemaphoreSegment(0, null, 0);
        SemaphoreSegment middle = new SemaphoreSegment(1, first, 0);
        SemaphoreSegment last = new SemaphoreSegment(2, middle, 0);
        // Links are set in both directions by hand: the constructor takes the previous segment,
        // and trySetNext sets the next one.
        first.trySetNext(middle);
        middle.trySetNext(last);

        cancelAll(middle);

        assertTrue(middle.isRemoved());
        assertFalse(middle.tryIncPointers());
        assertSame(last, first.getNext());
    }

    @Test
    public void pointerOrTailKeepsACleanedSegment() {
        // The third constructor argument here is 1, the pointer that keeps this segment alive.
        // Tail has no successor.
        SemaphoreSegment pointed = new SemaphoreSegment(0, null, 1);
        SemaphoreSegment tail = new SemaphoreSegment(1, pointed, 0);
        pointed.trySetNext(tail);

        cancelAll(pointed);
        cancelAll(tail);
        assertFalse(pointed.isRemoved());
        assertFalse(tail.isRemoved());

        // Dropping the last pointer leaves the cleaned segment removed.
        assertTrue(pointed.tryDecPointers());
    }
}
