/*
 * The one shared Extras whose map stays empty; the private constructor keeps INSTANCE the only
 * instance.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Extras that hold nothing.
 */
public final class Empty extends Extras {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
