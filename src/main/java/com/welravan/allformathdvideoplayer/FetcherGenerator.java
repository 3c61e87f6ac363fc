/*
 * Exposes the current FlowStep and a startNext step that takes a callback and a continuation.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.functions.Function2;

public interface FetcherGenerator {
    FlowStep getData();

    Object startNext(Function2 biFunction, ContinuationImpl continuationImpl);
}
