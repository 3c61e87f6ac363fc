package com.welravan.allformathdvideoplayer;

/**
 * Receives each value together with the continuation to resume afterwards.
 */
public interface ValueCollector {
    Object emit(Object value, Continuation2 continuation);
}
