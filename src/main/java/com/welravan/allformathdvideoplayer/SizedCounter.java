/*
 * Keeps a volatile int, _size, which SIZE_UPDATER updates atomically by finding the field by name.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizedCounter {
    public static final AtomicIntegerFieldUpdater<SizedCounter> SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SizedCounter.class, "_size");
    private volatile int _size;
}
