/*
 * Abstract holder of the crash reporter's collaborators: handleCrash and startReports return Tasks
 * so callers can chain on completion, and uploads take the settings together with the executor
 * held by executorHolder.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Crash reporter controller. taskHolder holds its serial TaskManager; an uncaught exception is
 * turned into a CrashReport that handleCrash writes on that worker. Once the settings are known,
 * startReports and the uploader send the stored reports.
 */
public abstract class CrashHandler {
    public TaskHolder taskHolder;
    public ReportUploader uploader;
    public ExecutorHolder executorHolder;

    /** Writes the report of one crash; the task completes when it is written. */
    public abstract Task handleCrash(CrashReport report);

    /** Starts sending the reports written so far. */
    public abstract Task startReports();

    /**
     * Uploads stored reports on the given executor.
     */
    public interface ReportUploader {
        Task upload(Object settings, Executor executor);
    }

    /**
     * Holds the executor the uploads run on.
     */
    public static final class ExecutorHolder {
        /**
         * Typed as Object and unset until assigned, so it must be filled in before an upload needs
         * it.
         */
        public Object value;
    }
}
