/*
 * Thread factory for the font fetch executor; the constructor's int is not kept, so every instance
 * makes the same threads.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of the font fetch executor (core's RequestExecutor.DefaultThreadFactory): each
 * is named "fonts-androidx" and runs at background priority.
 */
public final class ThreadFactoryImpl implements ThreadFactory {

    /** The int names the kind of factory; FontFetcher's executor passes 2. */
    public ThreadFactoryImpl(int kind) {
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread("fonts-androidx") {
            @Override
            public void run() {
                // Set inside run so it applies to the new thread itself, the one
                // Process.setThreadPriority without a thread id changes.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        };
    }
}
