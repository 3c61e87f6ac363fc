/*
 * Declares one step that takes a ValueCollector and a continuation.
 */
package com.welravan.allformathdvideoplayer;

public interface FlowStep {
    Object step(ValueCollector collector, ContinuationImpl continuation);
}
