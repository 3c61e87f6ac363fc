/*
 * Holds a target, a long and an argument, and reads them in one of three ways depending on which
 * interface calls it. As a WorkerTask it submits a copy of itself. As a guarded critical section
 * it runs an upload step. As a listener event it forwards to an analytics callback. The fields are
 * untyped and each entry point casts them, so an instance built with one role's values fails with
 * a ClassCastException if it is called through another role.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsUploadTask implements ListenerSet.Event, WorkerTask, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object argument;
    public final long number;

    /**
     * The parameter order here is target, number, argument, which differs from the order the
     * fields are declared in.
     */
    public AnalyticsUploadTask(Object o, long number, Object o1) {
        this.target = o;
        this.argument = o1;
        this.number = number;
    }

    /**
     * accept uses this constructor to build its copy, so the target must be a String and the
     * argument a ScheduleRequest.
     */
    public AnalyticsUploadTask(String s, long number, ScheduleRequest scheduleRequest) {
        this.target = s;
        this.number = number;
        this.argument = scheduleRequest;
    }

    @Override
    public void accept(final ValueProvider provider) {
        // The provider's value must be an UploadScheduler. A new task with the same target, number
        // and request is given to the scheduler's delegate, and this instance itself is not
        // submitted.
        final UploadScheduler scheduler = (UploadScheduler) provider.get();
        final ScheduleRequest scheduleRequest = (ScheduleRequest) this.argument;
        final AnalyticsUploadTask task = new AnalyticsUploadTask((String) this.target, this.number, scheduleRequest);
        scheduler.delegate.submit(task);
    }

    @Override
    public Object execute() {
        // In the critical-section role the target is the Uploader and the argument is the
        // TransportContext, and whatever Uploader.OooO0oO returns becomes the section's result.
        TransportContext context = (TransportContext) this.argument;
        return Uploader.OooO0oO((Uploader) this.target, context, this.number);
    }

    @Override
    public void invoke(Object listener) {
        // In the listener role the target is the EventTime, while the argument is passed on as a
        // plain Object without a cast.
        long j = this.number;
        Object obj = this.argument;
        EventTime eventTime = (EventTime) this.target;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        AnalyticsCollector.Oooooo(eventTime, obj, j, analyticsListener);
    }
}
