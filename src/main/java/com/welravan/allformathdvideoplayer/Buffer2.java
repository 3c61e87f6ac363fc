/*
 * Byte queue over a circular, doubly linked list of 8192-byte BufferSegments taken from and
 * returned to SegmentPool. write appends at the tail and skip consumes from the head. head.prev is
 * always the tail, and size must equal the sum of limit minus pos over all segments.
 */
package com.welravan.allformathdvideoplayer;

import java.io.EOFException;

/**
 * Bytes held in a circular list of BufferSegments. head is the first segment (null when empty)
 * and size the number of readable bytes.
 */
public final class Buffer2 {
    public BufferSegment head;
    public long size;

    /**
     * Returns the tail segment if it has room for minimumCapacity more bytes, else appends a new
     * one. Does not change size.
     */
    public final BufferSegment writableSegment(int minimumCapacity) {
        // 8192 is the segment capacity, so a request larger than one segment can never be met.
        if (minimumCapacity < 1 || minimumCapacity > 8192) {
            throw new IllegalArgumentException();
        }
        if (this.head == null) {
            BufferSegment first = SegmentPool.take();
            // A lone segment links to itself, so head.prev is the tail even when there is only one
            // segment.
            first.next = first;
            first.prev = first;
            this.head = first;
            return first;
        }
        BufferSegment tail = this.head.prev;
        // A tail without the owner flag is never written into; a new segment is appended after it
        // instead.
        if (tail.limit + minimumCapacity > 8192 || !tail.owner) {
            BufferSegment added = SegmentPool.take();
            tail.push(added);
            tail = added;
        }
        return tail;
    }

    /** Appends byteCount bytes of source, starting at offset. */
    public final void write(byte[] source, int offset, int byteCount) {
        Util2.checkOffsetAndCount(source.length, offset, byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            BufferSegment tail = writableSegment(1);
            // Example: 10000 bytes written into an empty buffer put 8192 into the first segment
            // and 1808 into a second.
            int toCopy = Math.min(limit - offset, 8192 - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        this.size += byteCount;
    }

    /** Discards byteCount bytes from the front; emptied segments go back to the pool. */
    public final void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (this.head == null) {
                throw new EOFException();
            }
            // Takes at most what the head holds: skipping 5000 with 3000 readable in the head
            // removes 3000, then the loop continues with the next segment.
            int toSkip = (int) Math.min(byteCount, this.head.limit - this.head.pos);
            this.size -= toSkip;
            byteCount -= toSkip;
            this.head.pos += toSkip;
            if (this.head.pos == this.head.limit) {
                BufferSegment emptied = this.head;
                this.head = emptied.pop();
                SegmentPool.recycle(emptied);
            }
        }
    }
}
