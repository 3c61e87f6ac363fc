/*
 * Saves a collector, a source, a flag and a cursor while CoroutineBuildersKt.forwardValues is
 * suspended. invokeSuspend stores the resumed result, sets label's sign bit and re-enters
 * forwardValues with null, null, false and this continuation.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public ValueCollector savedCollector;
    public ValueSource savedSource;
    public boolean savedFlag;
    public SourceCursor savedCursor;
    public Object result;
    public int label;

    public RepositoryContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineBuildersKt.forwardValues(null, null, false, this);
    }
}
