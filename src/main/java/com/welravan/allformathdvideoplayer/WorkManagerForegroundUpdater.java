/*
 * Bundles a processor, a task executor and a work spec DAO; the DAO is taken from the given
 * database once, in the constructor, and the database itself is not kept.
 */
package com.welravan.allformathdvideoplayer;

import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkManagerForegroundUpdater {
    static {
        // Runs once when the class loads; the prefixed tag it returns is discarded.
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final Processor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    public WorkManagerForegroundUpdater(
            WorkDatabase workDatabase,
            Processor foregroundProcessor,
            TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
