package com.welravan.allformathdvideoplayer;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okio.Timeout;

/**
 * A source that uses {@code java.util.zip.Inflater} to decompress data read
 * from another source.
 *
 * <p>This class is not thread safe.
 */
public final class InflaterSource implements Source {
    public final BufferedSource source;
    public final Inflater inflater;

    /**
     * When we call Inflater#setInput(), the inflater keeps our byte array until it needs input again.
     * This tracks how many bytes the inflater is currently holding on to.
     */
    public int bytesRemaining;
    public boolean closed;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override public long read(Buffer2 sink, long byteCount) {
        try {
            // Argument and state checks run before the zero-count shortcut, so a closed source
            // throws even for 0.
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            if (closed) throw new IllegalStateException("closed");
            if (byteCount == 0) return 0;

            while (true) {
                boolean sourceExhausted = refill();

                // Decompress the inflater's compressed data into the sink.
                try {
                    BufferSegment tail = sink.writableSegment(1);
                    // Writes at most 8192 - tail.limit bytes. For example, a limit of 8000 leaves
                    // 192.
                    int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                    int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
                    if (bytesInflated > 0) {
                        tail.limit += bytesInflated;
                        sink.size += bytesInflated;
                        return bytesInflated;
                    }
                    // Returns -1 at the end of the stream or when a dictionary is required.
                    // Unconsumed trailing input is first handed back to the source.
                    if (inflater.finished() || inflater.needsDictionary()) {
                        releaseBytesAfterInflate();
                        if (tail.pos == tail.limit) {
                            // We allocated a tail segment, but didn't end up needing it. Recycle!
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        return -1;
                    }
                    // The inflater wants more input but the source has none, so the compressed
                    // stream ended early.
                    if (sourceExhausted) throw new EOFException("source exhausted prematurely");
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Refills the inflater with compressed data if it needs input. (And only if it needs input).
     *
     * @return true if the inflater required input but the input has been exhausted.
     */
    private boolean refill() throws IOException {
        if (!inflater.needsInput()) return false;

        releaseBytesAfterInflate();

        // needsInput() was true, so after the release the inflater should hold no bytes.
        if (inflater.getRemaining() != 0) throw new IllegalStateException("?");

        // If there are compressed bytes in the source, assign them to the inflater.
        if (source.exhausted()) return true;

        // Assign buffer bytes to the inflater.
        BufferSegment head = source.buffer.head;
        // Hands the whole head segment to the inflater without consuming it. Consumed bytes are
        // skipped later in releaseBytesAfterInflate.
        bytesRemaining = head.limit - head.pos;
        inflater.setInput(head.data, head.pos, bytesRemaining);
        return false;
    }

    private void releaseBytesAfterInflate() throws IOException {
        if (bytesRemaining == 0) return;
        // For example, if 100 bytes were handed over and the inflater still holds 30, then 70 are
        // skipped and bytesRemaining becomes 30.
        int toRelease = bytesRemaining - inflater.getRemaining();
        bytesRemaining -= toRelease;
        source.skip(toRelease);
    }

    @Override public Timeout timeout() {
        return source.source.timeout();
    }

    @Override public void close() throws IOException {
        // Repeated calls do nothing. The inflater is ended before the source is closed.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }

    // Rethrows checked exceptions without declaring them on read().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
