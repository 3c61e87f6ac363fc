/*
 * Buffered reader over a Source. exhausted and skip refill the Buffer2 with 8192-byte reads only
 * when it is empty, and close drops whatever remains buffered.
 */
package com.welravan.allformathdvideoplayer;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads a Source through a Buffer2, fetching 8192 bytes at a time. Bytes already in buffer are
 * used before the source is read again.
 */
public final class BufferedSource {
    public final Buffer2 buffer = new Buffer2();
    public final Source source;

    public BufferedSource(Source source) {
        this.source = source;
    }

    /** True when the buffer is empty and the source has no more bytes. */
    public boolean exhausted() throws IOException {
        // The source is read only when the buffer is empty, and a successful read leaves the
        // fetched bytes buffered for later use.
        return this.buffer.size == 0 && this.source.read(this.buffer, 8192) == -1;
    }

    /** Discards byteCount bytes, reading from the source as needed. */
    public void skip(long byteCount) throws IOException {
        while (byteCount > 0) {
            if (this.buffer.size == 0 && this.source.read(this.buffer, 8192) == -1) {
                // Running out before byteCount bytes are skipped throws EOFException; the bytes
                // already skipped stay consumed.
                throw new EOFException();
            }
            long toSkip = Math.min(byteCount, this.buffer.size);
            this.buffer.skip(toSkip);
            byteCount -= toSkip;
        }
    }

    /** Closes the source and drops buffered bytes. */
    public void close() throws IOException {
        this.source.close();
        this.buffer.skip(this.buffer.size);
    }
}
