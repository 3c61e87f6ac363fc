/*
 * Saves the suspended state of SuspendLambdaCaller.invoke: a caller slot, the resumed result and a
 * label. invokeSuspend stores the result, sets label's sign bit and re-enters owner.invoke with a
 * null first argument and this continuation.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl {
    public SuspendLambdaCaller savedCaller;
    public Object result;
    public int label;
    public final SuspendLambdaCaller owner;

    public ContinuationImpl2(SuspendLambdaCaller owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
