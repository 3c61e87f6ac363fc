/*
 * Wraps an EventTime and a String as a ListenerSet event. invoke passes both, together with the
 * AnalyticsListener, to one of two AnalyticsCollector callbacks, chosen by kind.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;


    public final EventTime eventTime;
    public final String label;

    /**
     * The kind is the last parameter and is not range-checked, and the label is stored even if it
     * is null.
     */
    public StringEvent(EventTime eventTime, String str, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.label = str;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 routes to Oooo00o. Every other kind routes to Oooo00O.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.Oooo00o(this.eventTime, this.label, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.Oooo00O(this.eventTime, this.label, (AnalyticsListener) listener);
                return;
        }
    }
}
