/*
 * Handler that BaseHandler subclasses use to forward a completion. invoke casts its argument to
 * Throwable and passes it to handleError, then returns Unit. handleError either passes the error
 * to a callback or resumes a suspended coroutine with the value held by the handler.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Kind 0 passes errors to a Function1 target; any other kind resumes a
 * CancellableContinuation target.
 */
public final class ResultHandler extends BaseHandler {
    public final Object target;
    public final int kind;

    public ResultHandler(Object delegate, int tag) {
        this.kind = tag;
        this.target = delegate;
    }

    @Override
    public final void handleError(Throwable error) {
        switch (kind) {
            case 0: {
                ((Function1)target).invoke(error);
                break;
            }
            default: {
                // This branch ignores the error argument and resumes with the value from
                // getResultHolder instead.
                Object result = getResultHolder().getValue();
                boolean failed = result instanceof Failure;
                Continuation continuation = (CancellableContinuation) target;
                if (failed){
                    // A Failure value resumes the continuation with its exception, so the
                    // suspended caller receives a thrown exception.
                    continuation.resumeWith(ResultKt.createFailure(((Failure) result).exception));
                }else{
                    continuation.resumeWith(DensityUtils.success(result));
                }
                break;
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                handleError((Throwable) obj);
                break;
            }
            default: {
                handleError((Throwable) obj);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
