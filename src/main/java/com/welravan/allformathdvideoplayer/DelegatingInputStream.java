/*
 * Wraps another InputStream held in source and passes each call straight through to it. The skip
 * method and all three read methods catch any IOException, store it in ioException and rethrow it,
 * so a caller can later see that a read failed even if the exception was handled elsewhere.
 * available, close, mark and reset pass failures on without recording them. source must be set
 * before any call, because a null source makes every method except markSupported throw
 * NullPointerException.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * An {@link InputStream} that delegates to another {@link InputStream}, and keeps thrown {@link
 * IOException}s for inspection.
 */
public final class DelegatingInputStream extends InputStream {

    public static final ArrayDeque<DelegatingInputStream> pool = new ArrayDeque<>(0);
    public InputStream source;
    /**
     * Holds the latest IOException from skip or read; each new failure overwrites it, and a later
     * successful read does not clear it.
     */
    public IOException ioException;

    @Override
    public int available() throws IOException {

        return source.available();
    }

    @Override
    public void close() throws IOException {

        source.close();
    }

    @Override
    public void mark(int readlimit) {

        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        // Marking is always supported.
        return true;
    }

    @Override
    public synchronized void reset() throws IOException {

        source.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {

            return source.skip(byteCount);
        } catch (IOException exception) {
            ioException = exception;
            throw exception;
        }
    }

    @Override
    public int read(byte sink[]) throws IOException {
        try {
            return source.read(sink);
        } catch (IOException exception) {
            ioException = exception;
            throw exception;
        }
    }

    @Override
    public int read() throws IOException {
        try {
            return source.read();
        } catch (IOException exception) {
            ioException = exception;
            throw exception;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return source.read(buffer, byteOffset, byteCount);
        } catch (IOException exception) {
            ioException = exception;
            throw exception;
        }
    }

}
