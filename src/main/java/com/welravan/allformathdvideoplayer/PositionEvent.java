package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Kind is not passed in. It is fixed by which constructor is called, and the two differ only in
 * argument order.
 */
public final class PositionEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked; set by the chosen constructor
    public final int kind;

    public final EventTime eventTime;
    public final long positionMs;
    public final int windowIndex;

    /**
     * Window index before position gives kind 0.
     */
    public PositionEvent(EventTime eventTime, int i, long j) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.positionMs = j;
    }

    /**
     * Position before window index gives kind 1. Swapping the argument order at a call site
     * changes the callback without any compile error.
     */
    public PositionEvent(EventTime eventTime, long j, int i) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.positionMs = j;
        this.windowIndex = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Each callback takes its values in the order its constructor captured them: kind 0 the
        // dropped frame count then the elapsed time, kind 1 the processing offset then the frame
        // count.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onDroppedVideoFrames(this.eventTime, this.windowIndex, this.positionMs);
                return;
            default:
                ((AnalyticsListener) listener).onVideoFrameProcessingOffset(this.eventTime, this.positionMs, this.windowIndex);
                return;
        }
    }
}
