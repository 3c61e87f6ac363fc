/*
 * Immutable wrapper holding a single AnalyticsConnectorListener; the final field fixes the
 * reference at construction, so it never changes while the handle is shared.
 */
package com.welravan.allformathdvideoplayer;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Holds the connector listener that forwarded analytics events are delivered to.
 */
public final class AnalyticsListenerHandle {
    public final AnalyticsConnector.AnalyticsConnectorListener listener;

    public AnalyticsListenerHandle(AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.listener = listener;
    }
}
