/*
 * Immutable value with two final fields; a null holder is allowed.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Immutable pair of an executor holder, possibly null, and a flag; SentinelValues shares one
 * instance per pair.
 */
public final class StateToken {
    public final ExecutorHolder holder;
    public final boolean flag;

    public StateToken(ExecutorHolder holder, boolean flag) {
        this.holder = holder;
        this.flag = flag;
    }
}
