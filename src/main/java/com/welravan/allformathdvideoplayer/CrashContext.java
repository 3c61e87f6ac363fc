package com.welravan.allformathdvideoplayer;

/**
 * What a crash report is filed against (the crash reporter's settings source); passed through
 * unchanged to the CrashReport.
 */
public interface CrashContext {
}
