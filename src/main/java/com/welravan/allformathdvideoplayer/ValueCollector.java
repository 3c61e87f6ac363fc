/*
 * Declares emit, which takes a value and a continuation.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.Continuation;

public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
