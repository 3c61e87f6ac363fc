/*
 * Holds the saved state for resuming PlaybackController.fetchInstallationToken. invokeSuspend
 * stores the resumed value in result, sets the top bit of label, and calls that method again with
 * this object as its continuation.
 */
package com.welravan.allformathdvideoplayer;

/** Continuation for {@link PlaybackController#fetchInstallationToken}. */
public final class SuspendContinuation extends ContinuationImpl {

    public Object firstResult;

    public Object result;

    public int label;

    public final PlaybackController outer;

    public SuspendContinuation(final PlaybackController playbackController, final ContinuationImpl continuation) {
        super(continuation);
        outer = playbackController;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return outer.fetchInstallationToken(null, this);
    }
}
