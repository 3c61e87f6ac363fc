/*
 * Kotlin one-argument function object whose invoke ignores its argument and calls unlock(null) on
 * the PlaybackContinuation it was built with, returning Unit. The caseIndex fixed at construction
 * picks the variant.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelHandlerLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final PlaybackContinuation owner;
    public final PlaybackTarget target;

    public CancelHandlerLambda(PlaybackContinuation checkCancellationErrorContinuation, PlaybackTarget checkCancellationErrorTarget, int i) {
        super(1);
        this.caseIndex = i;
        this.owner = checkCancellationErrorContinuation;
        this.target = checkCancellationErrorTarget;
    }

    @Override
    public final Object invoke(Object p1) {
        // Case 0 only unlocks; every other index first sets the continuation's stateUpdater field
        // to null and then unlocks.
        switch (caseIndex) {
            case 0:
                owner.unlock(null);
                return Unit.INSTANCE;
            default:
                // Clear the owner before releasing
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PlaybackContinuation.stateUpdater;
                atomicReferenceFieldUpdater.set(this.owner, null);
                this.owner.unlock(null);
                return Unit.INSTANCE;
        }
    }
}
