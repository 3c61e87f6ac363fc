/*
 * Captures the logger, the time and the message when it is built, so the written line carries the
 * stamp taken then rather than the time run is called.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Writes one stamped line to the crash log when run. kind tells which caller built it.
 */
public final class LogEventTask implements Runnable {
    public final CrashLogger logger;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogEventTask(CrashLogger logger, long timestamp, String message, int kind) {
        this.logger = logger;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        logger.writeToLog(timestamp, message);
    }
}
