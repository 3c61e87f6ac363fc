/*
 * Declares a single-method source of an untyped value returned by get().
 */
package com.welravan.allformathdvideoplayer;

public interface ValueProvider {
    Object get();
}
