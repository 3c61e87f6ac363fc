/*
 * Continuation for the Play services Tasks API that ignores the finished task's result or failure
 * and forwards the report to its controller.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Chained after the crash worker's pending task: once that task is done, whatever its outcome,
 * the report is handed to its controller. kind tells which chain built it.
 */
public final class TaskContinuation implements Continuation {
    public final CrashReport report;
    public final int kind;

    public TaskContinuation(CrashReport report, int kind) {
        this.report = report;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // Whatever handleCrash returns becomes the result of the chained task.
        return report.controller.handleCrash(report);
    }
}
