/*
 * Base for coroutine bodies restricted to NoContext.INSTANCE. The constructor accepts a null
 * completion or one with that context and throws IllegalArgumentException for any other, and
 * getContext always reports NoContext.INSTANCE.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedSuspendLambda extends ContinuationImpl {
    public RestrictedSuspendLambda(Continuation continuation2) {
        super(continuation2);
        if (continuation2 == null || continuation2.getContext() == NoContext.INSTANCE) {
        } else {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return NoContext.INSTANCE;
    }
}
