/*
 * Holds saved loader and collector slots while SuspendLoader.load is suspended, chained to a
 * ContinuationImpl completion. invokeSuspend records the result, sets label's sign bit and calls
 * loader.load again with null.
 */
package com.welravan.allformathdvideoplayer;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendLoader savedLoader;
    public ValueCollector savedCollector;
    public final SuspendLoader loader;

    public SourceContinuation(SuspendLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
