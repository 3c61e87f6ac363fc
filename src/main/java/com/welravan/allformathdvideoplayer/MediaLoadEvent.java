/*
 * Wraps an EventTime and a MediaLoadData as a ListenerSet event. invoke hands both, together with
 * the AnalyticsListener, to one of two AnalyticsCollector callbacks.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final EventTime eventTime;
    public final MediaLoadData mediaData;

    /**
     * The kind is the last parameter and is not range-checked.
     */
    public MediaLoadEvent(EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.mediaData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 routes to OooooOO. Every other kind, not only 1, routes to OoooOO0.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.OooooOO(this.eventTime, this.mediaData, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.OoooOO0(this.eventTime, this.mediaData, (AnalyticsListener) listener);
                return;
        }
    }
}
