package com.welravan.allformathdvideoplayer;

/**
 * The priority is set on the calling thread and stays after doWork returns, so a pooled thread
 * keeps it.
 */
public abstract class PriorityRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        // Run at background thread priority.
        android.os.Process.setThreadPriority(10);
        doWork();
    }

    public abstract void doWork();
}
