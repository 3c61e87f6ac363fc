/*
 * Runs as a PriorityRunnable whose doWork shuts the executor down, waits up to two units of
 * timeUnit, and calls shutdownNow if it has not terminated by then.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shuts down an {@link ExecutorService}, forcing it down if it does not terminate in time.
 */
public final class ExecutorCloser
        extends PriorityRunnable {
    public final ExecutorService executor;
    public final TimeUnit timeUnit;

    public ExecutorCloser(ExecutorService executor, TimeUnit timeUnit) {
        this.executor = executor;
        this.timeUnit = timeUnit;
    }

    @Override
    public final void doWork() {
        ExecutorService executor = this.executor;
        try {
            executor.shutdown();
            // With TimeUnit.SECONDS this waits at most 2 seconds before shutdownNow interrupts
            // tasks still running.
            if (!executor.awaitTermination(2L, timeUnit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            Locale locale = Locale.US;
            executor.shutdownNow();
        }
    }
}
