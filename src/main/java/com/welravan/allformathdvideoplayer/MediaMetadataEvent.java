/*
 * Wraps an EventTime and a MediaMetadata as a ListenerSet event. invoke hands both, together with
 * the AnalyticsListener, to one of two AnalyticsCollector callbacks.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final EventTime eventTime;
    public final MediaMetadata metadata;

    /**
     * The kind is the last parameter and is not range-checked.
     */
    public MediaMetadataEvent(EventTime eventTime, MediaMetadata mediaMetadata, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.metadata = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 routes to Oooo0oO. Every other kind, not only 1, routes to OooOoO0.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.Oooo0oO(this.eventTime, this.metadata, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.OooOoO0(this.eventTime, this.metadata, (AnalyticsListener) listener);
                return;
        }
    }
}
