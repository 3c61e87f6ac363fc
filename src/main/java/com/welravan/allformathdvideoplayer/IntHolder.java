/*
 * Mutable box for a single int, read and written directly through value.
 */
package com.welravan.allformathdvideoplayer;

public final class IntHolder {
    public int value;
}
