/*
 * One-method contract: trim takes the frames and returns the array to report instead.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Trims a stack trace before it is reported (the role of Crashlytics' StackTraceTrimmingStrategy,
 * which no library on the class path has); PlaybackController keeps at most ten copies of a
 * repeating run of frames.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
