/*
 * Abstracts reading skips, ints, shorts and byte runs from a source; each call may throw
 * IOException.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

public interface StreamReader {
    long skip(long count) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    int readBytes(int byteCount, byte[] buffer) throws IOException;
}
