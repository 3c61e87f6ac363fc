/*
 * Packs an EventTime and a boolean into a ListenerSet event. When the set delivers it to each
 * AnalyticsListener, invoke passes both values and the listener to one of four AnalyticsCollector
 * callbacks, chosen by kind.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final boolean flag;
    public final EventTime eventTime;

    /**
     * The parameters come in the order event time, flag, kind, and the kind is not range-checked.
     */
    public BooleanEvent(EventTime eventTime, boolean z, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kinds 0, 1 and 2 each have their own callback. Every other value, including negative
        // ones, falls through to OooO0Oo, so an unexpected kind still dispatches instead of
        // failing.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.OoooO(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.OooOOOo(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            case 2:
                AnalyticsCollector.Oooo0oo(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.OooO0Oo(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
        }
    }
}
