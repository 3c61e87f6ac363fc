/*
 * Presents the first byteCount bytes of a buffer as one byte string without copying them, by
 * holding references to each segment's array. Binary search over the directory's cumulative end
 * offsets finds the segment for a position, and the start-position half turns that into an array
 * index. Comparisons and hashing walk segment by segment, while text, hex, base64 and case
 * conversions first copy everything into a contiguous ByteString2. Source segments are marked
 * shared, so writeTo will not compact their bytes in place.
 */
package com.welravan.allformathdvideoplayer;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteString2 {
    /**
     * Example: segments holding 3 and 5 bytes, starting at pos 10 and 0, give a directory of {3,
     * 8, 10, 0}.
     */
    public final transient byte[][] segments;
    // First half: cumulative end offsets; second half: start position inside each segment's array
    public final transient int[] directory;

    public SegmentedByteString(Buffer2 buffer, int byteCount) {
        super(null);
        // byteCount must lie within the buffer's size.
        Util2.checkOffsetAndCount(buffer.size, 0L, byteCount);
        int offset = 0;
        int segmentCount = 0;
        // The first pass only counts the segments needed to cover byteCount, so both arrays can be
        // sized exactly.
        for (BufferSegment segment = buffer.head; offset < byteCount; segment = segment.next) {
            int limit = segment.limit;
            int pos = segment.pos;
            // An empty segment would add a zero-length entry to the directory, so it is treated as
            // a broken buffer.
            if (limit == pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += limit - pos;
            segmentCount++;
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        BufferSegment current = buffer.head;
        int total = 0;
        int index = 0;
        while (total < byteCount) {
            byte[][] arrays = this.segments;
            arrays[index] = current.data;
            total += current.limit - current.pos;
            // The last segment may be covered only in part. Example: segments of 3 and 5 with
            // byteCount 6 give totals of 3, then 8 clamped to 6.
            if (total > byteCount) {
                total = byteCount;
            }
            int[] dir = this.directory;
            dir[index] = total;
            dir[arrays.length + index] = current.pos;
            current.shared = true;
            index++;
            current = current.next;
        }
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final byte[] toByteArray() {
        return toByteArrayCopy();
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final String utf8() {
        return copyAsByteString().utf8();
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final byte getByte(int pos) {
        byte[][] arrays = this.segments;
        // The last cumulative offset is the size, so positions from 0 to size-1 pass.
        Util2.checkOffsetAndCount(this.directory[arrays.length - 1], pos, 1L);
        int segment = segmentIndex(pos);
        // Example with directory {3, 8, 10, 0}: pos 4 maps to segment 1 with offset 3, so it reads
        // index 4-3+0 = 1 of the second array.
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int[] dir = this.directory;
        return arrays[segment][(pos - segmentOffset) + dir[arrays.length + segment]];
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final String base64() {
        return copyAsByteString().base64();
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        int position = offset;
        int otherPosition = otherOffset;
        int remaining = byteCount;
        // Ranges outside either side return false instead of throwing.
        if (position < 0 || position > size() - remaining || otherPosition < 0 || otherPosition > other.length - remaining) {
            return false;
        }
        int segment = segmentIndex(position);
        while (remaining > 0) {
            int[] dir = this.directory;
            int segmentOffset = segment == 0 ? 0 : dir[segment - 1];
            // The step is the bytes left in this segment from position, dir[segment] - position,
            // capped at what remains, so each pass stays inside one array.
            int step = Math.min(remaining, (dir[segment] - segmentOffset) + segmentOffset - position);
            byte[][] arrays = this.segments;
            int start = (position - segmentOffset) + dir[arrays.length + segment];
            byte[] data = arrays[segment];
            Charset charset = Util2.CHARSET;
            for (int k = 0; k < step; k++) {
                if (data[k + start] != other[k + otherPosition]) {
                    return false;
                }
            }
            position += step;
            otherPosition += step;
            remaining -= step;
            segment++;
        }
        return true;
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final boolean startsWith(ByteString2 other, int byteCount) {
        // Fewer bytes than byteCount can never match.
        if (size() - byteCount < 0) {
            return false;
        }
        int segment = segmentIndex(0);
        int position = 0;
        int otherPosition = 0;
        int remaining = byteCount;
        while (remaining > 0) {
            int[] dir = this.directory;
            int segmentOffset = segment == 0 ? 0 : dir[segment - 1];
            int step = Math.min(remaining, (dir[segment] - segmentOffset) + segmentOffset - position);
            byte[][] arrays = this.segments;
            // Each chunk is checked with the other string's rangeEquals, with this segment's array
            // as the byte array side.
            if (!other.rangeEquals(otherPosition, arrays[segment], (position - segmentOffset) + this.directory[arrays.length + segment], step)) {
                return false;
            }
            position += step;
            otherPosition += step;
            remaining -= step;
            segment++;
        }
        return true;
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final ByteString2 toAsciiLowercase() {
        return copyAsByteString().toAsciiLowercase();
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final ByteString2 toAsciiUppercase() {
        return copyAsByteString().toAsciiUppercase();
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final byte[] toByteArrayCopy() {
        byte[][] arrays = this.segments;
        byte[] result = new byte[this.directory[arrays.length - 1]];
        int length = arrays.length;
        int index = 0;
        int written = 0;
        while (index < length) {
            int[] dir = this.directory;
            int start = dir[length + index];
            int end = dir[index];
            // end - written is this segment's length; with {3, 8, 10, 0} it copies 3 bytes from
            // index 10, then 5 from index 0.
            System.arraycopy(this.segments[index], start, result, written, end - written);
            index++;
            written = end;
        }
        return result;
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final void write(Buffer2 buffer) {
        byte[][] arrays = this.segments;
        int length = arrays.length;
        int index = 0;
        int previousEnd = 0;
        while (index < length) {
            int[] dir = this.directory;
            int start = dir[length + index];
            int end = dir[index];
            // Each new segment wraps the same array as a shared non-owner, so no buffer writes
            // into it. Its limit is start plus the segment length, e.g. 10 + 3 = 13.
            BufferSegment segment = new BufferSegment(arrays[index], start, (start + end) - previousEnd, true, false);
            BufferSegment head = buffer.head;
            // An empty buffer gets a one-node circular list; otherwise the segment is pushed after
            // the tail, at the end.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                head.prev.push(segment);
            }
            index++;
            previousEnd = end;
        }
        // After the loop previousEnd equals the whole size.
        buffer.size += previousEnd;
    }

    @Override // com.welravan.allformathdvideoplayer.ByteString2
    public final String hex() {
        return copyAsByteString().hex();
    }

    public final int segmentIndex(int pos) {
        // Searching for pos+1 finds the first end offset greater than pos; a miss returns
        // -(insertion point)-1, which XOR -1 turns back into the insertion point. Example with
        // ends {3, 8}: pos 2 finds 3 at 0, and pos 3 misses 4, giving 1.
        int binarySearch = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return binarySearch >= 0 ? binarySearch : binarySearch ^ (-1);
    }

    public final ByteString2 copyAsByteString() {
        return new ByteString2(toByteArrayCopy());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ByteString2) {
            ByteString2 other = (ByteString2) obj;
            // Sizes are compared first, so startsWith compares the whole contents.
            if (other.size() == size() && startsWith(other, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so content that hashes to 0 is recomputed on each call.
        int cached = this.hash;
        if (cached != 0) {
            return cached;
        }
        byte[][] arrays = this.segments;
        int length = arrays.length;
        int index = 0;
        int result = 1;
        int previousEnd = 0;
        while (index < length) {
            byte[] data = arrays[index];
            int[] dir = this.directory;
            int pos = dir[length + index];
            int end = dir[index];
            int limit = (end - previousEnd) + pos;
            while (pos < limit) {
                // Bytes are folded in logical order with the multiplier 31, so the result does not
                // depend on how the bytes are split into segments.
                result = (result * 31) + data[pos];
                pos++;
            }
            index++;
            previousEnd = end;
        }
        this.hash = result;
        return result;
    }

    @Override
    public final String toString() {
        return copyAsByteString().toString();
    }
}
