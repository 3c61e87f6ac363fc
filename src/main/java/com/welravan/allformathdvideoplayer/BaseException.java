/*
 * Checked IOException for malformed protobuf input, with a factory for the invalid-wire-type case.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

/**
 * Thrown when protocol buffer data is malformed (protobuf's InvalidProtocolBufferException).
 */
public class BaseException extends IOException {
    public BaseException(String message) {
        super(message);
    }

    /** A tag whose low three bits name no wire type that can be read. */
    public static BaseException invalidWireType() {
        // A fresh instance is built on each call, so each throw gets its own stack trace.
        return new BaseException("Protocol message tag had invalid wire type.");
    }
}
