/*
 * Shared constants only; CANCELLED is a fresh object, so it is matched by identity and equals no
 * waiter.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Constants of the semaphore's waiter queue.
 */
public final class SemaphoreSegments {
    /**
     * Number of waiter slots in one segment.
     */
    public static final int SEGMENT_SIZE = 16;

    /**
     * Put in a slot whose waiter was cancelled.
     */
    public static final Object CANCELLED = new Object();

    private SemaphoreSegments() {
    }
}
