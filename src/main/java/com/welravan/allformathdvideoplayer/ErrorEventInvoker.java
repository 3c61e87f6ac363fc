/*
 * Delivers an error event to one analytics listener: type picks which AnalyticsCollector helper
 * receives the stored event time and exception.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorEventInvoker implements ListenerSet.Event
{
    public final Exception error;
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public ErrorEventInvoker(AnalyticsListener.EventTime eventTime, Exception exc, int i)
    {
        this.type = i;
        this.eventTime = eventTime;
        this.error = exc;
    }

    @Override
    public final void invoke(Object target)
    {
        int tp = type;
        AnalyticsListener listener = (AnalyticsListener) target;
        // Types 0, 1 and 2 have their own helpers; any other value, negative ones included, takes
        // the default branch.
        switch (tp)
        {
            case 0:
                AnalyticsCollector.OooO0O0(eventTime, error, listener);
                return;
            case 1:
                AnalyticsCollector.o00O0O(eventTime, error, listener);
                return;
            case 2:
                AnalyticsCollector.OoooOoo(eventTime, error, listener);
                return;
            default:
                AnalyticsCollector.OoooooO(eventTime, error, listener);
        }
    }
}
