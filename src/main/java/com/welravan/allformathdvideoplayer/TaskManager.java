/*
 * Executor wrapper that also keeps the tail of a task chain, so the crash reporter can append work
 * under lock.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Serial background worker of the crash reporter. Work is chained onto pendingTask under lock, so
 * it runs in submission order; plain Runnables go straight to the executor.
 */
public final class TaskManager implements Executor {
    public final Executor executor;
    /** The last task chained so far; starts as an already completed task. */
    public Task pendingTask = Tasks.forResult(null);
    /**
     * Guards reads and replacements of pendingTask.
     */
    public final Object lock = new Object();

    public TaskManager(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        // Runnables given here bypass pendingTask, so they are not ordered after chained work.
        executor.execute(runnable);
    }
}
