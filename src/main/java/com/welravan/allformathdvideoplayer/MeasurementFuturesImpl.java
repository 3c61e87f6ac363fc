/*
 * Implements the measurement futures by running each request as a coroutine task started with
 * async on a scope built from IoDispatcher.INSTANCE. CoroutineFutures.asFuture turns that async
 * result into the returned MeasurementFuture. Each task object is given this instance and the
 * request arguments.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementFuturesImpl extends MeasurementFutures {
    /**
     * MeasurementFutures.create passes this in only after building it successfully, so it is
     * non-null there.
     */
    public final MeasurementManagerWrapper manager;

    public MeasurementFuturesImpl(final MeasurementManagerWrapper manager) {
        this.manager = manager;
    }

    public MeasurementFuture deleteRegistrations(final DeletionRequest deletionRequest) {
        Preconditions2.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public MeasurementFuture getStatus() {
        // createScope is called afresh on every request rather than once per instance.
        return CoroutineFutures.asFuture(CoroutineBuildersKt.async(CoroutineScopeKt.createScope(IoDispatcher.INSTANCE), new GetStatusTask(this, null)));
    }

    @Override
    public MeasurementFuture registerSource(final Uri uri, final InputEvent inputEvent) {
        // Only the Uri goes through the check; inputEvent is passed on as given.
        Preconditions2.checkNotNullParameter(uri, "attributionSource");
        return CoroutineFutures.asFuture(CoroutineBuildersKt.async(CoroutineScopeKt.createScope(IoDispatcher.INSTANCE),
                new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    @Override
    public MeasurementFuture registerTrigger(final Uri uri) {
        Preconditions2.checkNotNullParameter(uri, "trigger");
        return CoroutineFutures.asFuture(CoroutineBuildersKt.async(CoroutineScopeKt.createScope(IoDispatcher.INSTANCE), new RegisterTriggerTask(this, uri, null)));
    }

    public MeasurementFuture registerWebSource(final WebSourceRequest webSourceRequest) {
        Preconditions2.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public MeasurementFuture registerWebTrigger(final WebTriggerRequest webTriggerRequest) {
        Preconditions2.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}
