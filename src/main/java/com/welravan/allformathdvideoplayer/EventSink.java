/*
 * A plain holder; logger stays null until it is assigned.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Receiver of analytics events turned into crash-log lines (ViewBridge.postEvent); logger writes
 * them.
 */
public final class EventSink {
    public CrashLogger logger;
}
