/*
 * Makes threads with the default factory and renames each one. The counter is passed in through
 * the constructor, so factories given the same AtomicLong never repeat a suffix.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factory of the awaitEvenIfOnMainThread continuation executor: each thread runs its work
 * at background priority and is named with the next value of the shared counter.
 */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicLong count;

    public NamedThreadFactory2(AtomicLong count) {
        this.count = count;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(new PriorityRunnable() {
            @Override
            public void doWork() {
                runnable.run();
            }
        });
        // Example: getAndIncrement returns the old value, so the first thread gets suffix 0 and
        // the next gets 1.
        thread.setName("awaitEvenIfOnMainThread task continuation executor" + count.getAndIncrement());
        return thread;
    }
}
