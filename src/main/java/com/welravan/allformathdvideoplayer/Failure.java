/*
 * Immutable: exception is set once in the constructor and never replaced.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Final state of a job that failed, holding the exception it failed with.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
