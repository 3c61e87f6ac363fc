/*
 * A two-argument function object that builds a semaphore segment from an index and the previous
 * segment. SEGMENT_CREATOR is a ready-made instance that presents itself to Kotlin as a reference
 * to SemaphoreSegments.createSegment.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentFactoryAlt extends FunctionReferenceImpl implements Function2 {
    public static final SemaphoreSegmentFactoryAlt SEGMENT_CREATOR = new SemaphoreSegmentFactoryAlt(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactoryAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object index, Object previous) {
        // The casts throw ClassCastException unless index is a Number and previous a
        // SemaphoreSegment.
        long id = ((Number) index).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int segmentSize = SemaphoreSegments.SEGMENT_SIZE;
        // The segment is created with zero pointers and linked back to the previous one.
        return new SemaphoreSegment(id, previousSegment, 0);
    }
}
