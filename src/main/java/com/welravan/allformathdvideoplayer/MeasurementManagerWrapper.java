/*
 * Adapts the callback-style platform MeasurementManager to continuation-passing suspend calls.
 * Each working method wraps the caller's intercepted continuation in a CancellableContinuation and
 * enables its cancellability. It then hands the platform call a MainExecutor and an
 * OutcomeReceiverAdapter over that continuation, and finally asks the continuation for its result.
 * That result is either a value already delivered or the COROUTINE_SUSPENDED marker, which tells
 * the caller to wait until the adapter resumes it.
 */
package com.welravan.allformathdvideoplayer;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementManagerWrapper {
    /**
     * Obtained once in the constructor and used by every request.
     */
    public final MeasurementManager manager;

    public MeasurementManagerWrapper(final Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        // getSystemService returns null where the device lacks this service, which is why the
        // value is checked before the cast.
        final Object systemService = context.getSystemService(MeasurementManager.class);
        Preconditions2.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        this.manager = (MeasurementManager)systemService;
    }

    public Object deleteRegistrations(final DeletionRequest deletionRequest, final Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LoudnessHelper.intercepted(continuation)).initCancellability();
        MeasurementRequests.deletionRequest();
        throw null;
    }

    public Object getStatus(final Continuation<? super Integer> continuation) {
        final CancellableContinuation continuation2 = new CancellableContinuation(1, LoudnessHelper.intercepted(continuation));
        continuation2.initCancellability();
        this.manager.getMeasurementApiStatus(new MainExecutor(1), new OutcomeReceiverAdapter(continuation2));
        // getStatus hands back whatever getResult gives: the Integer status if the callback
        // already ran, otherwise the suspension marker.
        final Object result = continuation2.getResult();
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public Object registerSource(final Uri uri, final InputEvent inputEvent, final Continuation<? super Unit> continuation) {
        final CancellableContinuation continuation2 = new CancellableContinuation(1, LoudnessHelper.intercepted(continuation));
        continuation2.initCancellability();
        this.manager.registerSource(uri, inputEvent, new MainExecutor(1), new OutcomeReceiverAdapter(continuation2));
        final Object result = continuation2.getResult();
        // The marker passes through so the caller suspends. Otherwise the call finished without
        // waiting, and Unit is returned, as in registerTrigger.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerTrigger(final Uri uri, final Continuation<? super Unit> continuation) {
        final CancellableContinuation continuation2 = new CancellableContinuation(1, LoudnessHelper.intercepted(continuation));
        continuation2.initCancellability();
        this.manager.registerTrigger(uri, new MainExecutor(1), new OutcomeReceiverAdapter(continuation2));
        final Object result = continuation2.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSource(final WebSourceRequest webSourceRequest, final Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LoudnessHelper.intercepted(continuation)).initCancellability();
        MeasurementRequests.webSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(final WebTriggerRequest webTriggerRequest, final Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LoudnessHelper.intercepted(continuation)).initCancellability();
        MeasurementRequests.webTriggerRequest();
        throw null;
    }
}
