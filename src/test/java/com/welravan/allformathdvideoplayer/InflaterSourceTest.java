/*
 * Tests InflaterSource, which reads deflate-compressed bytes from a BufferedSource and writes the
 * inflated bytes into a Buffer2. A small in-memory Source feeds it at most 1000 bytes per read, so
 * inflation has to span many reads. One test inflates a whole stream, compares it to the input and
 * checks that closing reaches the underlying source; the other cuts the stream in half and expects
 * an EOFException.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okio.Timeout;

import org.junit.Test;

public class InflaterSourceTest {

    /** Hands out its bytes at most 1000 at a time. */
    private static final class ByteArraySource implements Source {
        /**
         * The whole compressed stream; pos is how many bytes have been handed out.
         */
        private final byte[] bytes;
        private int pos;
        /**
         * Set by close, so a test can see that closing the InflaterSource reaches this source.
         */
        boolean closed;

        ByteArraySource(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * Returns -1 once every byte is out; otherwise copies min(byteCount, 1000, bytes left), so
         * an 8192-byte request still gets 1000.
         */
        @Override
        public long read(Buffer2 sink, long byteCount) {
            if (pos == bytes.length) {
                return -1;
            }
            int count = (int) Math.min(Math.min(byteCount, 1000), bytes.length - pos);
            sink.write(bytes, pos, count);
            pos += count;
            return count;
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * 20000 letters drawn from 16 values with a fixed seed, so the same input comes back on each
     * run and compresses well.
     */
    private static byte[] plain() {
        byte[] plain = new byte[20000];
        Random random = new Random(1);
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) ('a' + random.nextInt(16));
        }
        return plain;
    }

    /**
     * Compresses in one deflate call into a buffer the size of the input, then trims it to the
     * bytes written.
     */
    private static byte[] deflate(byte[] plain) {
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        byte[] out = new byte[plain.length];
        int length = deflater.deflate(out);
        deflater.end();
        return Arrays.copyOf(out, length);
    }

    /**
     * Reads 8192 bytes at a time until -1, then copies the sink's segments out in order.
     */
    private static byte[] inflateAll(InflaterSource source) {
        Buffer2 sink = new Buffer2();
        while (source.read(sink, 8192) != -1) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The segments form a ring: when a segment's next is the head again, the walk stops.
        for (BufferSegment s = sink.head; s != null; s = s.next == sink.head ? null : s.next) {
            out.write(s.data, s.pos, s.limit - s.pos);
        }
        // The bytes copied from the segments must match the size the buffer reports.
        assertEquals(out.size(), sink.size);
        return out.toByteArray();
    }

    @Test
    public void inflatesEverythingThenReportsEndAndClosesTheSource() throws Exception {
        byte[] plain = plain();
        ByteArraySource compressed = new ByteArraySource(deflate(plain));
        InflaterSource source = new InflaterSource(new BufferedSource(compressed), new Inflater());

        assertArrayEquals(plain, inflateAll(source));
        source.close();
        assertTrue(compressed.closed);
    }

    @Test
    public void truncatedInputEndsWithEofException() {
        byte[] compressed = deflate(plain());
        // Only the first half of the compressed bytes is given, so the stream ends before the
        // inflater finishes.
        InflaterSource source = new InflaterSource(
                new BufferedSource(new ByteArraySource(Arrays.copyOf(compressed, compressed.length / 2))), new Inflater());

        try {
            inflateAll(source);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EOFException);
        }
    }
}
