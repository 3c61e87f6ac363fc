package com.welravan.allformathdvideoplayer;

import java.util.concurrent.TimeUnit;

/**
 * Timeout that never fires. Both setters return this unchanged, and throwIfReached never throws.
 */
public final class NoOpTimeout extends BaseTimeout {
    @Override
    public final BaseTimeout deadlineNanoTime(long j) {
        return this;
    }

    @Override
    public final BaseTimeout timeout(long j, TimeUnit timeUnit) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
