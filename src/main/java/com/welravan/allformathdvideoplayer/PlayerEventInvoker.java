/*
 * Delivers an event that carries only an event time to one analytics listener, with mode choosing
 * among seven AnalyticsCollector helpers.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventInvoker implements ListenerSet.Event
{
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Values 0 to 5 select a helper directly; any other value, including negatives, goes to the
     * default helper.
     */
    public final int mode;

    public PlayerEventInvoker(AnalyticsListener.EventTime eventTime, int i)
    {
        this.mode = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj)
    {
        // The listener is cast in each branch, so a target that is not an AnalyticsListener fails
        // only when invoked.
        switch (mode)
        {
            case 0:
                AnalyticsCollector.OooOoo(eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.OooOo0O(eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                AnalyticsCollector.Oooo0OO(eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                AnalyticsCollector.OooOooo(eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                AnalyticsCollector.OooOo0o(eventTime, (AnalyticsListener) obj);
                return;
            case 5:
                AnalyticsCollector.OooOooO(eventTime, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.OooOoO(eventTime, (AnalyticsListener) obj);
        }
    }
}
