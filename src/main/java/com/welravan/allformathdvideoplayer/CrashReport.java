/*
 * An immutable value passed to CrashHandler.handleCrash; all fields are final and set once in the
 * constructor, so the report can be handed to another thread once built.
 */
package com.welravan.allformathdvideoplayer;

/**
 * One uncaught exception to report: when it happened, on which thread, and the controller that
 * writes it.
 */
public final class CrashReport {
    public final CrashHandler controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashContext crashContext;

    public CrashReport(CrashHandler controller, long timestamp, Throwable throwable, Thread thread, CrashContext crashContext) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.crashContext = crashContext;
    }
}
