/*
 * Holds one 8192-byte chunk of buffered bytes as a node in a circular doubly linked list, with
 * readable bytes between pos and limit. pop unlinks a node and push links one right after this
 * node. share hands out a view over the same array and marks this one shared. writeTo moves bytes
 * into an owner sink, compacting it first when its tail lacks room.
 */
package com.welravan.allformathdvideoplayer;

public final class BufferSegment {
    public final byte[] data;
    public int limit;
    public BufferSegment next;
    public final boolean owner;
    public int pos;
    public BufferSegment prev;
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final BufferSegment pop() {
        BufferSegment following = this.next;
        // A lone node links to itself, so popping it returns null rather than itself.
        BufferSegment result = following != this ? following : null;
        BufferSegment previous = this.prev;
        previous.next = following;
        this.next.prev = previous;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        // The view is not an owner, so writeTo rejects it as a sink; marking this one shared stops
        // writeTo from compacting it in place.
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        int sinkLimit = sink.limit;
        // Example: limit 8000, pos 3000, byteCount 500 gives 8500 > 8192, so the 5000 live bytes
        // move to index 0, limit becomes 5000 and the write ends at 5500.
        if (sinkLimit + byteCount > 8192) {
            // Not enough room at the end: shift the sink's bytes to the front
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            int sinkPos = sink.pos;
            // Compaction only helps if the live bytes plus byteCount fit in 8192; otherwise the
            // write is refused.
            if ((sinkLimit + byteCount) - sinkPos > 8192) {
                throw new IllegalArgumentException();
            }
            byte[] sinkData = sink.data;
            System.arraycopy(sinkData, sinkPos, sinkData, 0, sinkLimit - sinkPos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        byte[] source = this.data;
        int sourcePos = this.pos;
        byte[] target = sink.data;
        int targetLimit = sink.limit;
        System.arraycopy(source, sourcePos, target, targetLimit, byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean share, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = share;
        this.owner = owner;
    }
}
