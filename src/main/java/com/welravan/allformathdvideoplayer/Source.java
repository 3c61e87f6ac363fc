/*
 * Pull-style byte source: each read moves at most byteCount bytes, so readers repeat it until -1
 * and then close.
 */
package com.welravan.allformathdvideoplayer;

import java.io.Closeable;
import java.io.IOException;

import okio.Timeout;

/**
 * Supplies bytes into a Buffer2.
 */
public interface Source extends Closeable {
    /** Moves up to byteCount bytes into sink and returns how many, or -1 when there are no more. */
    long read(Buffer2 sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
