/*
 * Bundles many small callbacks into one class: each instance carries a kind number and two
 * captured objects, and whichever interface method the caller invokes casts those objects to the
 * types it needs. Player analytics events go to AnalyticsCollector helpers. A config fetch is
 * throttled, run, and its outcome recorded in preferences. A streaming HTTP connection is read and
 * then either retried or reported. Component values are built, and upload and cache steps are run.
 * Kind 10 chains into a new kind 11 instance, so the fetch outcome is recorded only after the
 * fetch task finishes. All three fields are final; mutable state lives in the handler, metadata
 * and connection objects passed in.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;
import android.text.format.DateUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

// Shared callback whose behaviour is chosen by kind; primary and secondary hold the captured values.
public final class DispatchTask implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancelListener, SuccessContinuation, Continuation, InstanceFactory, ChunkFactory, SynchronizationGuard.CriticalSection
{
    /**
     * Selects the branch inside the methods that switch on it; an instance is built for one
     * purpose, so only the method matching its kind gives a meaningful result.
     */
    public final int kind;
    /**
     * The types of primary and secondary depend on the kind and the method called; each branch
     * casts them, so a mismatched pair fails with ClassCastException at call time.
     */
    public final Object primary;
    public final Object secondary;

    @Override
    public void invoke(Object obj) {
    // Kinds 0 to 6 except 2 each pair the event time with a specific value type; kind 2 and any
    // other value fall to the default, which treats secondary as audio attributes.
    switch (kind) {
        case 0:
            AnalyticsCollector.OooOOO0((AnalyticsListener.EventTime) this.primary, (TracksInfo) this.secondary, (AnalyticsListener) obj);
            return;
        case 1:
            AnalyticsCollector.OooOO0o((AnalyticsListener.EventTime) this.primary, (VideoSize) this.secondary, (AnalyticsListener) obj);
            return;
        case 3:
            AnalyticsCollector.OooOo0((AnalyticsListener.EventTime) this.primary, (Metadata) this.secondary, (AnalyticsListener) obj);
            return;
        case 4:
            AnalyticsCollector.o0OoOo0((AnalyticsListener.EventTime) this.primary, (Player.Commands) this.secondary, (AnalyticsListener) obj);
            return;
        case 5:
            AnalyticsCollector.ooOO((AnalyticsListener.EventTime) this.primary, (PlaybackParameters) this.secondary, (AnalyticsListener) obj);
            return;
        case 6:
            AnalyticsCollector.OooO00o((AnalyticsListener.EventTime) this.primary, (PlaybackException) this.secondary, (AnalyticsListener) obj);
            return;
        default:
            AnalyticsCollector.OooOO0O((AnalyticsListener.EventTime) this.primary, (AudioAttributes) this.secondary, (AnalyticsListener) obj);
            return;
        }
    }

    /**
     * Kind 10 starts a fetch and kind 11 records its result; every other kind processes an opened
     * streaming connection and returns a completed task with a null result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        FetchHandler handler;
        Task fetchTask;
        DispatchTask nextStep;
        switch (this.kind) {
            case 10:
                handler = (FetchHandler) this.primary;
                Date now = new Date(handler.clock.currentTimeMillis());
                boolean withinInterval = false;
                if (task.isSuccessful()) {
                    long lastFetchMillis = handler.metadata.prefs.getLong("last_fetch_time_in_millis", -1L);
                    Date lastFetchTime = new Date(lastFetchMillis);
                    if (!lastFetchTime.equals(FetchMetadata.NO_FETCH_TIME)) {
                        // Zero seconds are added to the last fetch time, so the cached answer is
                        // used only when the current clock reads earlier than the stored fetch
                        // time, for example after the clock was set back.
                        if (now.before(new Date(TimeUnit.SECONDS.toMillis(0L) + lastFetchTime.getTime()))) {
                            withinInterval = true;
                        }
                    }
                    if (withinInterval) {
                        // This early return skips the kind 11 step, so no fetch status is written
                        // for a cached answer.
                        return Tasks.forResult(new FetchResponse(2, null, null));
                    }
                }
                Date backoffEndTime = handler.metadata.getBackoffInfo().backoffEndTime;
                // Throttling applies only while now is strictly before the stored backoff end; at
                // or after that moment the fetch proceeds.
                Date throttledUntil = now.before(backoffEndTime) ? backoffEndTime : null;
                Executor executor = handler.executor;
                if (throttledUntil != null) {
                    // The remaining wait is shown as elapsed time; a backoff ending 90000 ms ahead
                    // becomes 90 seconds, formatted as 01:30.
                    String message = "Fetch is throttled. Please wait before calling fetch again: " + DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(throttledUntil.getTime() - now.getTime()));
                    throttledUntil.getTime();
                    fetchTask = Tasks.forException(new ThrottledException(message));
                } else {
                    IdentitySource identitySource = (IdentitySource) handler.identitySource;
                    Task idTask = identitySource.getIdTask();
                    Task tokenTask = identitySource.getTokenTask();
                    // whenAllComplete finishes once both the id and token tasks finish, whether or
                    // not they succeed, so FetchContinuation can inspect each outcome; the
                    // captured map is passed along to it.
                    fetchTask = Tasks.whenAllComplete(idTask, tokenTask).continueWithTask(executor, new FetchContinuation(handler, idTask, tokenTask, now, (HashMap) this.secondary));
                }
                // Chaining a kind 11 step with the same handler and start time records the outcome
                // after both throttled and real fetches complete.
                nextStep = new DispatchTask(11, handler, now);
                return fetchTask.continueWithTask(executor, nextStep);
            case 11:
                handler = (FetchHandler) this.primary;
                Date fetchTime = (Date) this.secondary;
                // Success stores the fetch start time, not the completion time, as the last fetch
                // time; kind 10 reads that value back in its interval check.
                if (task.isSuccessful()) {
                    FetchMetadata metadata = handler.metadata;
                    // Writes happen under the metadata lock so they do not interleave with other
                    // code holding that lock.
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception leaves the stored status unchanged.
                    if (exception != null) {
                        if (exception instanceof ThrottledException) {
                            FetchMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            FetchMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The incoming task is returned as is, so callers see the fetch result or failure
                // unchanged.
                return task;
            default:
            {
                StreamConnection streamConnection = (StreamConnection) this.primary;
                Task connectionTask = (Task) this.secondary;
                HttpURLConnection connection = null;
                Integer responseCode = null;
                try {
                    // A failed connection task becomes an IOException, which is caught below so
                    // the finally block still decides between retry and error.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    synchronized (streamConnection) {
                        // Set only after the connection task succeeded and cleared in finally, so
                        // the flag covers the time a response is being read.
                        streamConnection.requestInProgress = true;
                    }
                    connection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        synchronized (streamConnection) {
                            // A 200 response resets the retry budget to 8 and clears any stored
                            // backoff before listening on the stream.
                            streamConnection.remainingRetries = 8;
                        }
                        streamConnection.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
                        streamConnection.createStreamListener(connection).listen();
                    }
                } catch (IOException e) {
                    // Connection failures are handled by the status check below
                } finally {
                    StreamConnection.closeConnection(connection);
                    synchronized (streamConnection) {
                        streamConnection.requestInProgress = false;
                    }
                    // A missing response code, as when the connection task failed before a status
                    // was read, counts as retryable.
                    boolean retryable = responseCode == null || StreamConnection.isRetryableStatus(responseCode);
                    if (retryable) {
                        streamConnection.updateBackoffTime(new Date(streamConnection.clock.currentTimeMillis()));
                    }
                    // Reached only for a non-retryable status other than 200; a non-retryable 200,
                    // like every retryable case, goes to reconnect.
                    if (!retryable && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the text of the error stream replaces the generic message;
                        // connection is non-null here because a status was read from it.
                        if (responseCode == 403) {
                            message = StreamConnection.readErrorMessage(connection.getErrorStream());
                        }
                        ErrorCode errorCode = ErrorCode.UNKNOWN;
                        streamConnection.notifyError(new ServerException(responseCode, message, 0));
                    } else {
                        streamConnection.reconnect();
                    }
                }
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Called after a batch of listener events has been dispatched, with the flags of that batch;
     * primary and secondary are the collector and the player.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    AnalyticsCollector.OooOO0((AnalyticsCollector) this.primary, (Player) this.secondary, analyticsListener, flagSet);
    }

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Cancels the call first and then runs the callback, so the callback runs after the call was
     * cancelled.
     */
    @Override
    public void onCancel() {
        ((CancellableCall) this.primary).cancel();
        ((CancelCallback) this.secondary).run();
    }

    /**
     * Kind 8 runs the wrapped factory inside a named trace section; any other kind builds a
     * FontRequest pairing the primary string with a value read from the app context.
     */
    @Override
    public Object createInfo(ComponentContainer container) {
        switch (this.kind) {
            case 8:
                String sectionName = (String) this.primary;
                TaskBuilder builder = (TaskBuilder) this.secondary;
                try {
                    Trace.beginSection(sectionName);
                    return builder.factory.createInfo(container);
                } finally {
                    Trace.endSection();
                }
            default:
                Context context = (Context) container.get(Context.class);
                // Stays empty when no value applies, for example on a device that matches none of
                // the four form-factor features.
                String str = "";
                switch (((ComponentFactory) this.secondary).type) {
                    case 6:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 7:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 8:
                        // Checks run in order and the first matching feature wins, so a device
                        // reporting both television and watch yields tv.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        break;
                    default:
                        // Covers every factory type other than 6, 7 and 8; an app with no recorded
                        // installer keeps the empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.OooO00o(installerPackageName);
                        }
                }
                return new FontRequest((String) this.primary, str);
        }
    }

    /**
     * Passes the same provider to both factories, primary first.
     */
    @Override
    public void forwardEvent(ValueProvider provider) {
        ((ChunkFactory) this.primary).forwardEvent(provider);
        ((ChunkFactory) this.secondary).forwardEvent(provider);
    }

    /**
     * Runs inside a synchronization guard; kind 16 passes an iterable to the first helper, and any
     * other kind passes a map to the second.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.kind) {
            case 16:
                return Uploader.OooO0o0((Uploader) this.primary, (Iterable) this.secondary);
            default:
                return Uploader.OooO0oo((Uploader) this.primary, (HashMap) this.secondary);
        }
    }

    /**
     * Once the preceding task succeeds, stores the result as a completed task under the cache's
     * own lock, so later readers get it without waiting, and returns another completed task
     * holding the same result.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        ConfigCache cache = (ConfigCache) this.primary;
        ConfigResult result = (ConfigResult) this.secondary;
        Void unused = (Void) obj;
        synchronized (cache) {
            cache.cachedTask = Tasks.forResult(result);
        }
        return Tasks.forResult(result);
    }
}
