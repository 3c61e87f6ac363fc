/*
 * One writeTo for each message type. Write failures reach the caller as IOException.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

/**
 * Writes the fields of one protocol-buffer message type through a writer.
 */
public interface MessageCodec {
    void writeTo(Object message, ViewBridge writer) throws IOException;
}
