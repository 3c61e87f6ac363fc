/*
 * An IOException with a fixed message, so callers catch it together with other I/O failures.
 */
package com.welravan.allformathdvideoplayer;

import java.io.IOException;

/**
 * Thrown by TypedWrapper's stream reads when the stream ends before any byte could be read.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpected end of stream");
    }
}
