/*
 * Adapts a state-machine body to Continuation: a subclass supplies invokeSuspend, and resumeWith
 * drives it and then passes its outcome up the chain to completion.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Frame of a suspended call written as a state machine. Resuming it runs invokeSuspend with the
 * result; unless that suspends again, its return value, or the exception it throws, resumes the
 * completion.
 */
public abstract class ContinuationImpl implements Continuation<Object> {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    /**
     * The completion's context; a frame without completion has none and throws here.
     */
    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // COROUTINE_SUSPENDED means the frame will be resumed later by whatever it suspended
            // on, so completion must not be resumed now.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable exception) {
            // A thrown exception becomes a failed Result, so it reaches completion as a value
            // rather than escaping resumeWith.
            outcome = ResultKt.createFailure(exception);
        }
        completion.resumeWith(outcome);
    }

    public abstract Object invokeSuspend(Object result);
}
