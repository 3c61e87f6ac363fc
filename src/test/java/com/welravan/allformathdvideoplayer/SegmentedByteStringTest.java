/*
 * Checks SegmentedByteString, a snapshot of the first bytes of a segmented Buffer2. It covers the
 * directory, byte access, equality with a flat ByteString2, and writing back into another buffer
 * without copying the arrays. The constructor builds the shared fixture, a two-segment ring, and
 * lays out the same bytes flat in readable for comparison.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class SegmentedByteStringTest {
    private final byte[] first = new byte[200];
    private final byte[] second = new byte[100];
    private final Buffer2 buffer = new Buffer2();
    /** The 150 readable bytes: first[10..110) then second[0..50). */
    private final byte[] readable = new byte[150];

    public SegmentedByteStringTest() {
        for (int i = 0; i < first.length; i++) {
            first[i] = (byte) i;
        }
        // These values differ from first's, so a read from the wrong array shows up.
        for (int i = 0; i < second.length; i++) {
            second[i] = (byte) (100 - i);
        }
        BufferSegment a = new BufferSegment(first, 10, 110, false, true);
        BufferSegment b = new BufferSegment(second, 0, 50, false, true);
        // The two segments form a circular doubly linked ring, each being the other's next and
        // prev. contents walks this ring until it reaches head again.
        a.next = b;
        a.prev = b;
        b.next = a;
        b.prev = a;
        buffer.head = a;
        buffer.size = 150;
        System.arraycopy(first, 10, readable, 0, 100);
        System.arraycopy(second, 0, readable, 100, 50);
    }

    private static byte[] contents(Buffer2 buffer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferSegment segment = buffer.head;
        do {
            out.write(segment.data, segment.pos, segment.limit - segment.pos);
            segment = segment.next;
        } while (segment != buffer.head);
        return out.toByteArray();
    }

    @Test
    public void directoryLocatesBytesAcrossSegments() {
        SegmentedByteString bytes = new SegmentedByteString(buffer, 120);

        // The first half holds each segment's end offset in the snapshot, and the second half
        // holds its start position in its array. That is 100 bytes from a, then 20 of b's 50 to
        // reach 120, starting at positions 10 and 0.
        assertArrayEquals(new int[] {100, 120, 10, 0}, bytes.directory);
        assertEquals(120, bytes.size());
        assertEquals(readable[5], bytes.getByte(5));
        // Index 105 falls past offset 100, so it reads second[105 - 100 + 0].
        assertEquals(readable[105], bytes.getByte(105));
        assertArrayEquals(Arrays.copyOf(readable, 120), bytes.toByteArray());
        // Both segments were built unshared; taking the snapshot marks them shared.
        assertTrue(buffer.head.shared && buffer.head.next.shared);
    }

    @Test
    public void equalityAndHashFollowContentNotSegments() {
        SegmentedByteString bytes = new SegmentedByteString(buffer, 120);
        ByteString2 flat = new ByteString2(Arrays.copyOf(readable, 120));

        assertEquals(flat, bytes);
        assertEquals(bytes, flat);
        assertEquals(flat.hashCode(), bytes.hashCode());
        // Range 95..105 crosses the segment boundary at 100. The changed byte at 101 lies in the
        // second segment.
        assertTrue(bytes.rangeEquals(95, readable, 95, 10));
        byte[] changed = readable.clone();
        changed[101]++;
        assertFalse(bytes.rangeEquals(95, changed, 95, 10));
        // 115 plus 10 runs past the 120-byte size, so the range compares false.
        assertFalse(bytes.rangeEquals(115, readable, 115, 10));
    }

    @Test
    public void writeAppendsSegmentsThatShareTheArrays() {
        Buffer2 target = new Buffer2();
        new SegmentedByteString(buffer, 120).write(target);

        assertEquals(120, target.size);
        assertArrayEquals(Arrays.copyOf(readable, 120), contents(target));
        // The new segments point at the same arrays, not at copies.
        assertSame(first, target.head.data);
        assertSame(second, target.head.next.data);
    }
}
