/*
 * ThreadLocal whose initialValue gives every thread a fresh Random.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Random;

/**
 * Gives each thread its own java.util.Random, made on the thread's first get. kind is kept for
 * the caller; 0 is the only kind used.
 */
public final class RandomThreadLocal extends ThreadLocal {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // ThreadLocal calls this once per thread, on its first get without a prior set.
        return new Random();
    }
}
