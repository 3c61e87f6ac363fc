/*
 * Thin wrapper over protobuf's CodedOutputStream with no buffering or state of its own: the size
 * helpers let a caller compute a message's length before writing it, which length-delimited nested
 * messages need, and the write methods forward straight to output.
 */
package com.welravan.allformathdvideoplayer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Protocol-buffer output over a CodedOutputStream. The static methods give the encoded size of a
 * field; each write puts one field (tag and value) in the wire format, except writeTag and
 * writeUInt32NoTag, which write a bare tag or varint. bridge is the ViewBridge that wraps this
 * output; nested messages are written back through it.
 */
public final class CodedOutputWriter {
    public final CodedOutputStream output;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public ViewBridge bridge;

    public CodedOutputWriter(CodedOutputStream output) {
        this.output = output;
    }

    public static int tagSize(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    /**
     * The size is the tag plus the varint bytes, e.g. field 1 with value 300 takes 1 + 2 = 3
     * bytes.
     */
    public static int computeUInt64Size(int fieldNumber, long value) {
        return CodedOutputStream.computeUInt64Size(fieldNumber, value);
    }

    /** A fixed64 field always takes the tag plus eight bytes, whatever the value. */
    public static int computeFixed64Size(int fieldNumber) {
        return CodedOutputStream.computeFixed64Size(fieldNumber, 0L);
    }

    /** A fixed32 field always takes the tag plus four bytes, whatever the value. */
    public static int computeFixed32Size(int fieldNumber) {
        return CodedOutputStream.computeFixed32Size(fieldNumber, 0);
    }

    /** Tag, length varint and the bytes of a length-delimited field. */
    public static int computeMessageSize(int fieldNumber, ByteString value) {
        // Example: field 2 holding 5 bytes takes a 1-byte tag, a 1-byte length and the 5 bytes, 7
        // in all.
        return CodedOutputStream.computeBytesSize(fieldNumber, value);
    }

    /**
     * A tag with wire type 2 followed by writeUInt32NoTag of the length forms the header of a
     * length-delimited field, after which the nested message's own fields are written.
     */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        output.writeTag(fieldNumber, wireType);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        output.writeUInt32NoTag(value);
    }

    /**
     * In the protobuf wire format a negative int32 is sign-extended and takes ten bytes.
     */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    /**
     * The bits are read as unsigned, so -1 is written as a five-byte varint.
     */
    public void writeUInt32(int fieldNumber, int value) throws IOException {
        output.writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        output.writeUInt64(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        output.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        output.writeFixed64(fieldNumber, value);
    }

    /**
     * Written as a one-byte varint, 0 or 1.
     */
    public void writeBool(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        output.writeBytes(fieldNumber, value);
    }
}
