/*
 * Holds the start time and worker that log writes rely on, while subclasses supply writeToLog;
 * e.g. a line logged 1500 ms after startTime gets timestamp 1500.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Crash reporter core as seen by the analytics event sink: log lines are stamped with the
 * milliseconds since startTime and written on the worker held by taskHolder.
 */
public abstract class CrashLogger {
    public long startTime;
    public TaskHolder taskHolder;

    /** Appends one line to the crash log. */
    public abstract void writeToLog(long timestamp, String message);
}
