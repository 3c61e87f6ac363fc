/*
 * Keeps an ErrorHolder, a SuspendValueSetter, the result and a label while
 * FontFileCache.storeEntries is suspended. invokeSuspend stores the result, sets label's sign bit
 * and calls storeEntries again with null.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class MediaContinuation extends ContinuationImpl {
    public ErrorHolder errorHolder;
    public SuspendValueSetter setter;
    public int label;
    public Object result;

    public MediaContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FontFileCache.storeEntries(null, this);
    }
}
