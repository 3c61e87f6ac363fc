package com.welravan.allformathdvideoplayer;

/**
 * Supplies one untyped value on request through getValue.
 */
public interface ValueSupplier {
    Object getValue();
}
