/*
 * Wraps an EventTime, a String and two longs as a ListenerSet event. invoke copies them to locals
 * and forwards them, together with the AnalyticsListener, to one of two AnalyticsCollector
 * callbacks, chosen by kind.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedStringEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final long durationMs;
    public final EventTime eventTime;
    public final String name;
    public final long positionMs;

    /**
     * The first long is stored as positionMs and the second as durationMs, and the kind is the
     * final argument.
     */
    public TimedStringEvent(EventTime eventTime, String s, long j, long j2, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.name = s;
        this.positionMs = j;
        this.durationMs = j2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.kind;
        long j = this.durationMs;
        long j2 = this.positionMs;
        String str = this.name;
        EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Both callbacks receive the name, then positionMs, then durationMs, matching the
        // constructor's order, so the field names do not change what is passed. Kind 0 selects
        // OoooO00 and any other kind selects Oooo0o0.
        switch (i) {
            case 0:
                AnalyticsCollector.OoooO00(eventTime, str, j2, j, analyticsListener);
                return;
            default:
                AnalyticsCollector.Oooo0o0(eventTime, str, j2, j, analyticsListener);
                return;
        }
    }
}
