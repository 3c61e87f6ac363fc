/*
 * Stores unknown protobuf fields as parallel arrays of raw tags and values, kept in the order they
 * were added. The tag's wire type fixes the value type: Long for 0 and 1, ByteString for 2, a
 * nested UnknownFieldSet for 3, and Integer for 5. storeField appends only while the set is
 * mutable. getSerializedSize sums each field's encoded size and caches the total. writeTo emits
 * every field through the writer and wraps each group in a start tag and an end tag. equals and
 * hashCode compare size, tags and values position by position, looking only at the first size
 * slots.
 */
package com.welravan.allformathdvideoplayer;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set with zero-length arrays and mutable false, so storeField on it throws.
     */
    public static final UnknownFieldSet EMPTY_SET = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * -1 means the size has not been computed yet; the first getSerializedSize call fills it in.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    /**
     * Number of slots in use; array entries at or past this index are spare capacity.
     */
    public int size;
    /**
     * Each entry is a raw tag: the field number shifted left by 3, ORed with the wire type.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] fieldNumbers, Object[] objects, boolean canMutate) {
        this.size = count;
        this.tags = fieldNumbers;
        this.values = objects;
        this.mutable = canMutate;
    }

    public static UnknownFieldSet newInstance() {
        // Both arrays start with room for 8 fields, and the set accepts storeField.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size2 = 0;
        for (int i2 = 0; i2 < this.size; i2++) {
            int tag = this.tags[i2];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Example: tag 8 is field 1 with wire type 0, so it is sized as a varint of the stored
            // Long.
            if (wireType == 0) {
                size2 += CodedOutputWriter.computeUInt64Size(fieldNumber, ((Long) this.values[i2]).longValue());
            } else if (wireType == 1) {
                ((Long) this.values[i2]).longValue();
                size2 += CodedOutputWriter.computeFixed64Size(fieldNumber);
            } else if (wireType == 2) {
                size2 += CodedOutputWriter.computeMessageSize(fieldNumber, (ByteString) this.values[i2]);
            } else if (wireType == 3) {
                // A group is framed by a start tag and an end tag.
                size2 += (CodedOutputWriter.tagSize(fieldNumber) * 2) + ((UnknownFieldSet) this.values[i2]).getSerializedSize();
            } else if (wireType == 5) {
                ((Integer) this.values[i2]).intValue();
                size2 += CodedOutputWriter.computeFixed32Size(fieldNumber);
            } else {
                throw new IllegalStateException(BaseException.invalidWireType());
            }
        }
        this.memoizedSize = size2;
        return size2;
    }

    public final void storeField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int i = this.size;
        int[] tagArray = this.tags;
        if (i == tagArray.length) {
            // Growth rule: below 4 slots add 8, otherwise add half. A full array of 8 grows to 12,
            // and 12 grows to 18. Both arrays are copied to the same length so their indexes stay
            // aligned.
            int capacityRequired = i + (i < 4 ? 8 : i >> 1);
            this.tags = Arrays.copyOf(tagArray, capacityRequired);
            this.values = Arrays.copyOf(this.values, capacityRequired);
        }
        int[] currentTags = this.tags;
        int i2 = this.size;
        currentTags[i2] = tag;
        this.values[i2] = value;
        this.size = i2 + 1;
    }

    public final void writeTo(ViewBridge writer) throws IOException {
        if (this.size != 0) {
            // Throws NullPointerException here if writer is null, before anything is written.
            writer.getClass();
            FieldOrder fieldOrder = FieldOrder.ASCENDING;
            for (int i = 0; i < this.size; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    writer.writeUInt64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 1) {
                    writer.writeFixed64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 2) {
                    writer.writeMessage(fieldNumber, (ByteString) value);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
                    } else {
                        throw new RuntimeException(BaseException.invalidWireType());
                    }
                } else {
                    FieldOrder fieldOrder2 = FieldOrder.ASCENDING;
                    // Group tags go straight to the underlying CodedOutputWriter held in
                    // writer.target, with the nested set written recursively between the start tag
                    // and the end tag.
                    CodedOutputWriter codedOutputWriter = (CodedOutputWriter) writer.target;
                    codedOutputWriter.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(writer);
                    codedOutputWriter.writeTag(fieldNumber, 4);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            int i = this.size;
            // All tags are compared first; values are compared only after every tag has matched.
            if (i == unknownFieldSet.size) {
                int[] ownTags = this.tags;
                int[] otherTags = unknownFieldSet.tags;
                int i2 = 0;
                while (true) {
                    if (i2 >= i) {
                        Object[] ownValues = this.values;
                        Object[] otherValues = unknownFieldSet.values;
                        for (int i3 = 0; i3 < this.size; i3++) {
                            // Each value uses its own equals, so nested group sets are compared
                            // recursively.
                            if (!ownValues[i3].equals(otherValues[i3])) {
                                return false;
                            }
                        }
                        return true;
                    } else if (ownTags[i2] != otherTags[i2]) {
                        return false;
                    } else {
                        i2++;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines size, a tag hash seeded with 17 and a value hash seeded with 17, using
        // multiplier 31. Only the first size entries take part, so spare capacity never changes
        // the result.
        int code = (this.size + 527) * 31;
        int tagsHash = 17;
        for (int i = 0; i < this.size; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int result = (code + tagsHash) * 31;
        int valuesHash = 17;
        for (int i2 = 0; i2 < this.size; i2++) {
            valuesHash = (valuesHash * 31) + this.values[i2].hashCode();
        }
        return result + valuesHash;
    }
}
