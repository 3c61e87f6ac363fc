/*
 * A thin cursor over a protobuf CodedInputStream: a parsing loop calls peekTag to advance and
 * learn the field number, then one typed read to consume that field's value, until peekTag reports
 * Integer.MAX_VALUE.
 */
package com.welravan.allformathdvideoplayer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Reads protocol buffer wire format one field at a time from a {@link CodedInputStream}.
 * peekTag moves to the next field's tag; readTag returns that tag until peekTag is called again,
 * and the read methods then read the field's value.
 */
public final class CodedInputReader {
    public final CodedInputStream input;
    public int tag;

    public CodedInputReader(CodedInputStream input) {
        this.input = input;
    }

    /** Reads the next tag and returns its field number, or Integer.MAX_VALUE at the end of input. */
    public int peekTag() throws IOException {
        this.tag = this.input.readTag();
        // Tag 0 means end of input; otherwise the low three bits are the wire type, so shifting
        // right by 3 leaves the field number, e.g. tag 26 gives field 3 with wire type 2.
        return this.tag == 0 ? Integer.MAX_VALUE : this.tag >>> 3;
    }

    public int readTag() {
        return this.tag;
    }

    public long readUInt64() throws IOException {
        return this.input.readUInt64();
    }

    public long readFixed64() throws IOException {
        return this.input.readFixed64();
    }

    public int readFixed32() throws IOException {
        return this.input.readFixed32();
    }

    public ByteString readBytes() throws IOException {
        return this.input.readBytes();
    }
}
