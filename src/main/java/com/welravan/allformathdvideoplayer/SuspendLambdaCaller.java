/*
 * Lets Java code call a compiled suspend lambda directly, passing the continuation itself instead
 * of suspending.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

/**
 * Suspend function of one argument in compiled form: it takes the continuation to resume and
 * returns its result, or COROUTINE_SUSPENDED when it suspends.
 */
public interface SuspendLambdaCaller {
    Object invoke(Object value, Continuation continuation);
}
