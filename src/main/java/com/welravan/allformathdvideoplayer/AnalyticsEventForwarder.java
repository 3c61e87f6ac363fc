/*
 * Relays measurement SDK events to the listener held by an AnalyticsListenerHandle. Each accepted
 * event's name, timestamp and parameters are wrapped in a new Bundle and sent as message type 3.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsListenerHandle forwarder;

    public AnalyticsEventForwarder(AnalyticsListenerHandle forwarder) {
        this.forwarder = forwarder;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        // Events are dropped without forwarding when the origin is null or the event name is in
        // the filter's excluded set.
        if (str != null && !AnalyticsEventFilter.excludedEventNames.contains(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            forwarder.listener.onMessageTriggered(3, bundle2);
        }
    }
}
