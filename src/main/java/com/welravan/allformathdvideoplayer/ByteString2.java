/*
 * Byte sequence with equality by content and a lazily cached hash. Encodings and case conversions
 * wrap the array in okio.ByteString, and the case changes return new instances.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Arrays;

/**
 * Immutable sequence of bytes. The hex, base64 and toString forms and the ASCII case changes are
 * those of okio.ByteString.
 */
public class ByteString2 {
    /**
     * The constructor stores the caller's array as is, and toByteArray hands out the same array,
     * so it must not change once hashCode is cached.
     */
    public final byte[] data;
    /** Cached hashCode; 0 until computed. */
    public int hash;

    public ByteString2(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(this.data, Util2.CHARSET);
    }

    public String base64() {
        return okio.ByteString.of(this.data).base64();
    }

    public String hex() {
        return okio.ByteString.of(this.data).hex();
    }

    public ByteString2 toAsciiLowercase() {
        // Each case change copies into a new ByteString2 and leaves this one unchanged.
        return new ByteString2(okio.ByteString.of(this.data).toAsciiLowercase().toByteArray());
    }

    public ByteString2 toAsciiUppercase() {
        return new ByteString2(okio.ByteString.of(this.data).toAsciiUppercase().toByteArray());
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public int size() {
        return this.data.length;
    }

    /** The backing array itself, not a copy: callers must not change it. */
    public byte[] toByteArray() {
        return this.data;
    }

    /**
     * Gives callers an array they may modify without affecting this instance.
     */
    public byte[] toByteArrayCopy() {
        return this.data.clone();
    }

    /** Appends these bytes to buffer. */
    public void write(Buffer2 buffer) {
        buffer.write(this.data, 0, this.data.length);
    }

    /**
     * True when byteCount bytes from offset equal those of other from otherOffset. A range outside
     * either array gives false.
     */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Compares offset against length minus byteCount rather than adding them, which avoids int
        // overflow of the sum; for example, 4 bytes with offset 2 and byteCount 3 gives 2 > 1, so
        // false.
        if (offset < 0 || offset > this.data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (this.data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** True when the first byteCount bytes of this and other are equal. */
    public boolean startsWith(ByteString2 other, int byteCount) {
        // other's first bytes are compared against this one's, and a byteCount beyond either
        // length returns false.
        return other.rangeEquals(0, this.data, 0, byteCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString2)) {
            return false;
        }
        ByteString2 other = (ByteString2) obj;
        // Size is checked first, so a longer or shorter string fails without any bytes being
        // compared.
        return other.size() == this.data.length && other.rangeEquals(0, this.data, 0, this.data.length);
    }

    @Override
    public int hashCode() {
        int cached = this.hash;
        // Content whose hash really is 0 is recomputed on every call, which still gives the same
        // value.
        if (cached != 0) {
            return cached;
        }
        this.hash = Arrays.hashCode(this.data);
        return this.hash;
    }

    @Override
    public String toString() {
        return okio.ByteString.of(this.data).toString();
    }
}
