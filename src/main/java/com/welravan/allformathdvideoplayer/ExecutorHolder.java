/*
 * Carries no state; defaultExecutor is the one shared instance.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Stands for a choice of executor; defaultExecutor is the shared default one.
 */
public class ExecutorHolder {
    public static final ExecutorHolder defaultExecutor = new ExecutorHolder();
}
