/*
 * Holds the resume state for a suspending ResultLoader.load call. invokeSuspend saves the
 * delivered result, flags the label and calls load again with this object, so load can pick up
 * from the saved label.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public ResultLoader savedLoader;
    public Object result;
    public int label;
    public final ResultLoader site;

    public SuspendingCallContinuation(ResultLoader loader, Continuation completion) {
        super(completion);
        this.site = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value or failure delivered on resumption; load reads it from here.
        this.result = obj;
        // The sign bit marks that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return ResultLoader.load(this.site, null, this);
    }
}
