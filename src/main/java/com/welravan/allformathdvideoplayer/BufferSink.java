/*
 * Declares a byte sink that takes a count of bytes from a Buffer2, exposes a timeout, and can be
 * flushed and closed.
 */
package com.welravan.allformathdvideoplayer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Timeout;

public interface BufferSink extends Closeable, Flushable {
    /**
     * The close override drops IOException from Closeable's signature, so callers need not catch
     * it; flush still may throw.
     */
    @Override
    void close();

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer2 buffer, long j);
}
