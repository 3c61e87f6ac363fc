/*
 * BaseException subclass that only passes its message string on to the superclass.
 */
package com.welravan.allformathdvideoplayer;

public final class TextException extends BaseException {
    public TextException(String str) {
        super(str);
    }

}
