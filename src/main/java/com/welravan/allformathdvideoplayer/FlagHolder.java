/*
 * Shared by reference, so one call can set stop and later calls see it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Mutable flag kept across the calls of a flow operator; stop starts false.
 */
public final class FlagHolder {
    public boolean stop;
}
