/*
 * A queue segment whose slots live in an AtomicReferenceArray sized by SEGMENT_SIZE; cancelling
 * writes the CANCELLED marker into a slot.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Segment of the semaphore's waiter queue, with SEGMENT_SIZE waiter slots.
 */
public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreSegments.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int maxSlots() {
        // Matches the array length, so valid slot indices are 0 to 15.
        return SemaphoreSegments.SEGMENT_SIZE;
    }

    /**
     * Marks the slot cancelled and counts it as cleaned.
     */
    @Override
    public void cancelSlot(int slot, CoroutineContext context) {
        acquirers.set(slot, SemaphoreSegments.CANCELLED);
        // The marker is written before release, so the slot already reads as cancelled.
        release();
    }
}
