/*
 * Static free list guarded by the class monitor: take pops the head or allocates, recycle pushes a
 * segment while byteCount stays within MAX_SIZE.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Keeps unused 8192-byte BufferSegments for reuse, up to 64 KiB in all.
 */
public final class SegmentPool {
    /**
     * 65536 bytes, room for eight segments of 8192.
     */
    public static final long MAX_SIZE = 64 * 1024;
    /** Singly linked list of pooled segments, through their next fields. */
    public static BufferSegment next;
    public static long byteCount;

    private SegmentPool() {
    }

    /** A pooled segment if there is one, else a new one. */
    public static BufferSegment take() {
        synchronized (SegmentPool.class) {
            if (next != null) {
                BufferSegment result = next;
                next = result.next;
                result.next = null;
                byteCount -= 8192;
                return result;
            }
        }
        // Allocation happens outside the lock, only when the list is empty.
        return new BufferSegment();
    }

    /**
     * Takes back an unlinked segment. Shared segments are dropped, since other views still read
     * their array, and so is any segment once the pool is full.
     */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            // A segment still linked into a buffer is rejected with IllegalArgumentException.
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            // With eight segments pooled byteCount is 65536, so a ninth would exceed MAX_SIZE and
            // is dropped.
            if (byteCount + 8192 > MAX_SIZE) {
                return;
            }
            byteCount += 8192;
            segment.next = next;
            // pos and limit are reset so a taken segment starts empty.
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
