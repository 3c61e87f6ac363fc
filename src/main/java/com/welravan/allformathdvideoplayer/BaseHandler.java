/*
 * Abstract job-completion callback callable as a Kotlin Function1; subclasses supply invoke and
 * handleError, and resultHolder is a public field set from outside.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a job: invoked with the failure cause, or null, once the job has
 * finished. resultHolder gives the job's final state.
 */
public abstract class BaseHandler implements Function1 {
    public ValueSupplier resultHolder;

    public ValueSupplier getResultHolder() {
        return resultHolder;
    }

    public abstract void handleError(Throwable error);
}
