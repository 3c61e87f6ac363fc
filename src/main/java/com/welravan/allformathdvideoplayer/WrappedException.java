/*
 * Unchecked exception carrying a message and, through the second constructor, an optional cause.
 */
package com.welravan.allformathdvideoplayer;

public final class WrappedException extends RuntimeException {
    public WrappedException(String str) {
        super(str);
    }

    public WrappedException(String str, Throwable cause) {
        super(str, cause);
    }
}
