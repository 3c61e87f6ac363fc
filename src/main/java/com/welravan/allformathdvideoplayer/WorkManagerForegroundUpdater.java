package com.welravan.allformathdvideoplayer;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the processor, the task executor and the work-spec queries used for foreground updates.
 */
public final class WorkManagerForegroundUpdater {
    static {
        ExecutorHolder.createTag("WMFgUpdater");
    }

    public final Processor foregroundProcessor;
    public final ModelLoaderRegistry taskExecutor;
    public final WorkSpecQueries workSpecDao;

    public WorkManagerForegroundUpdater(
            WorkDatabase workDatabase,
            Processor foregroundProcessor,
            ModelLoaderRegistry taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // Only the queries object is kept; the database itself is not stored.
        this.workSpecDao = workDatabase.OooOo00();
    }
}
