/*
 * Wraps an EventTime, a boolean and an int as a ListenerSet event. invoke passes all three,
 * together with the listener, to one of two AnalyticsCollector callbacks.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanIntEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final boolean flag;
    public final int index;
    public final EventTime eventTime;

    /**
     * The last int is the kind and the one before it is the stored index. Swapping them at a call
     * site would silently change which callback runs.
     */
    public BooleanIntEvent(EventTime eventTime, boolean z, int i, int i2) {
        this.kind = i2;
        this.eventTime = eventTime;
        this.flag = z;
        this.index = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only 0 selects OoooOOO, and any other kind uses OooOOoo.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.OoooOOO(this.eventTime, this.flag, this.index, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.OooOOoo(this.eventTime, this.flag, this.index, (AnalyticsListener) listener);
                return;
        }
    }
}
