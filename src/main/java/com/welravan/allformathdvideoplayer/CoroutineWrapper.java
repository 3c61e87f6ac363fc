/*
 * A Function2 adapter whose invoke passes both arguments straight to transform and returns its
 * result unchanged.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.functions.Function2;

/**
 * The update TypedWrapper.startNext hands to the underlying store: it runs the caller's transform
 * on the current value, with the continuation it is given, and returns what the transform returns
 * (or the suspended marker). completion is the continuation it was created with, if any.
 */
public final class CoroutineWrapper implements Function2 {
    public final Function2 transform;
    public final Object completion;

    public CoroutineWrapper(Function2 transform, Object completion) {
        this.transform = transform;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The continuation passed in is used rather than the stored completion, so the transform
        // suspends on whatever frame the store calls it with.
        return transform.invoke(value, continuation);
    }
}
