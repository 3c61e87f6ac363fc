/*
 * Reads one protobuf-style field from a CodedInputReader and appends it to an UnknownFieldSet,
 * keyed by its raw tag. The low three bits of the tag give the wire type. Wire types 0, 1, 2 and 5
 * store a single value. Type 3 starts a group: the method recurses to collect the nested fields
 * into a new set, up to 100 levels deep. Type 4 ends a group and returns false, which stops the
 * enclosing loop. Any other wire type throws.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

public final class UnknownFieldParser {
    public static boolean parseUnknownField(Object obj, CodedInputReader reader) throws IOException {
        return parseUnknownField(obj, reader, 0);
    }

    /**
     * Depth is 0 at the public entry, so a group start reached at depth 100 throws instead of
     * recursing further.
     */
    private static final int MAX_GROUP_DEPTH = 100;

    private static boolean parseUnknownField(Object obj, CodedInputReader reader, int depth) throws IOException {
        int tag = reader.readTag();
        // Example: tag 26 gives field 26>>>3 = 3 and wire type 26&7 = 2, which is length-delimited
        // bytes.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            ((UnknownFieldSet) obj).storeField(tag, Long.valueOf(reader.readUInt64()));
            return true;
        } else if (wireType == 1) {
            ((UnknownFieldSet) obj).storeField(tag, Long.valueOf(reader.readFixed64()));
            return true;
        } else if (wireType == 2) {
            ((UnknownFieldSet) obj).storeField(tag, reader.readBytes());
            return true;
        } else if (wireType == 3) {
            if (depth >= MAX_GROUP_DEPTH) {
                throw new BaseException("Protocol message had too many levels of nesting.");
            }
            UnknownFieldSet newInstance = UnknownFieldSet.newInstance();
            // Example: for field 5 the expected end-group tag is (5<<3)|4 = 44.
            int endGroupTag = (fieldNumber << 3) | 4;
            while (true) {
                // The loop ends when peekTag reports Integer.MAX_VALUE or when a nested call
                // returns false on an end-group tag.
                if (reader.peekTag() != Integer.MAX_VALUE) {
                    if (!parseUnknownField(newInstance, reader, depth + 1)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            if (endGroupTag == reader.readTag()) {
                // The finished group is frozen, so any later storeField on it throws.
                newInstance.mutable = false;
                ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 3, newInstance);
                return true;
            }
            throw new BaseException("Protocol message end-group tag did not match expected tag.");
        } else if (wireType == 4) {
            return false;
        } else {
            if (wireType == 5) {
                ((UnknownFieldSet) obj).storeField(tag, Integer.valueOf(reader.readFixed32()));
                return true;
            }
            throw BaseException.invalidWireType();
        }
    }

    public static UnknownFieldSet newFieldSet() {
        return UnknownFieldSet.newInstance();
    }
}
