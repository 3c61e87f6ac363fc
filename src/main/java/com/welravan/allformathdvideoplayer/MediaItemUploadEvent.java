/*
 * Stores an int and two objects whose types depend on the caller. As a critical section it treats
 * them as an Uploader and a TransportContext and returns the result of Uploader.OooO0o. As a
 * listener event it treats them as an EventTime and a MediaItem and passes them to
 * AnalyticsCollector.OooO0oo. Calling an instance through the role it was not built for fails at
 * the cast.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public  final class MediaItemUploadEvent implements ListenerSet.Event, SynchronizationGuard.CriticalSection {

    public final int number;
    public final Object target;
    public final Object argument;


    /**
     * The parameter order is number, target, argument, so the int comes first, unlike in
     * AnalyticsUploadTask.
     */
    public MediaItemUploadEvent(final int number, final Object o, final Object o2) {
        this.target = o;
        this.argument = o2;
        this.number = number;
    }

    @Override
    public Object execute() {
        return Uploader.OooO0o((Uploader) this.target, (TransportContext) this.argument, this.number);
    }

    @Override
    public final void invoke(final Object o) {
        final EventTime eventTime = (EventTime) this.target;
        final MediaItem mediaItem = (MediaItem) this.argument;
        final int number = this.number;
        // The object the listener set passes in must be an AnalyticsListener.
        final AnalyticsListener analyticsListener = (AnalyticsListener) o;
        AnalyticsCollector.OooO0oo(eventTime, mediaItem, number, analyticsListener);
    }
}
