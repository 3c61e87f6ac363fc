/*
 * Keeps an ErrorHolder, the result and a label across a suspension of FontFileCache.fetchEntries.
 * invokeSuspend saves the result, sets label's sign bit and calls fetchEntries again with null
 * arguments.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public ErrorHolder errorHolder;
    public Object result;
    public int label;

    public FlowContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FontFileCache.fetchEntries(null, null, this);
    }
}
