package com.welravan.allformathdvideoplayer;

public abstract class RestrictedSuspendLambda extends BaseContinuation {
    public RestrictedSuspendLambda(Continuation2 continuation2) {
        super(continuation2);
        // A null continuation is allowed; any context other than NoContext is rejected.
        if (continuation2 == null || continuation2.getContext() == NoContext.INSTANCE) {
        } else {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    /**
     * Always reports NoContext, whatever context the completion carries.
     */
    @Override
    public final CoroutineContext getContext() {
        return NoContext.INSTANCE;
    }
}
