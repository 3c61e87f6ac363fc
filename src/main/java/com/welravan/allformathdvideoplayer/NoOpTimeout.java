/*
 * okio Timeout whose deadline and timeout setters return this without storing anything, and whose
 * throwIfReached does nothing.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.TimeUnit;

import okio.Timeout;

public final class NoOpTimeout extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this;
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
