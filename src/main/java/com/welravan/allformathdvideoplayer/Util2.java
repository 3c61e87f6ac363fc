/*
 * Shared charset constant and bounds check for the byte buffer code.
 */
package com.welravan.allformathdvideoplayer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Helpers shared by the buffer classes: the UTF-8 charset and a range check.
 */
public final class Util2 {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Util2() {
    }

    /** Throws unless [offset, offset + byteCount) lies within [0, size). */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // One OR tests both signs at once, and subtracting avoids offset + byteCount overflowing;
        // with size 10 and offset 4, byteCount 6 passes and 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
