/*
 * Carries an EventTime, a LoadEventInfo and a MediaLoadData as a ListenerSet event. When the
 * listener set invokes it, all three are forwarded with the AnalyticsListener to one of three
 * AnalyticsCollector callbacks, chosen by kind.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked
    public final int kind;

    public final EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    /**
     * The kind comes last, and the load info and media data are stored as given, with no null
     * check.
     */
    public LoadEvent(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // 0 selects OooOOo and 1 selects OoooO0. Every other value, including out-of-range ones,
        // goes to Ooooo0o.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.OooOOo(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.OoooO0(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.Ooooo0o(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) listener);
                return;
        }
    }
}
