/*
 * A mutable slot, null until the worker is stored in it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Holds the crash reporter's background worker (a TaskManager, which is also the Executor the
 * log lines are written on).
 */
public final class TaskHolder {
    public Object target;
}
