/*
 * Runnable that completes its future with null right away when the work spec does not require
 * foreground or the device is on API 31 or later. Otherwise it posts a DispatchedTask on the
 * registry's main executor and attaches a DispatchedCallback to a second future, run on that same
 * executor.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ExecutorHolder.createTag("WorkForegroundRunnable");
    }

    public final ResultFuture future;
    public final Context appContext;
    public final Target workSpec;
    public final WorkerTask worker;
    public final WorkManagerForegroundUpdater foregroundUpdater;
    public final ModelLoaderRegistry taskExecutor;

    public WorkForegroundRunnable(Context context,
                                  Target workSpec,
                                  WorkerTask worker,
                                  WorkManagerForegroundUpdater foregroundUpdater,
                                  ModelLoaderRegistry taskExecutor) {
        this.future = new ResultFuture();
        this.appContext = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // The outer future is completed with null only here; the other path never sets it directly
        // in run.
        if (!workSpec.foregroundRequired || Build.VERSION.SDK_INT >= 31) {
            this.future.set(null);
            return;
        }
        final ResultFuture innerFuture = new ResultFuture();
        HandlerExecutor executor = (HandlerExecutor) taskExecutor.mainExecutor;
        executor.execute(new DispatchedTask(26, this, innerFuture));
        // The listener is added after the task is queued, and both use the same executor, which is
        // cast to HandlerExecutor.
        innerFuture.addListener(
                new DispatchedCallback(
                        this,
                        innerFuture,
                        20,
                        false),
                executor);
    }
}
