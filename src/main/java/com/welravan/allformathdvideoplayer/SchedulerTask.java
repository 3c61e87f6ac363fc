/*
 * Bundles a selector int and three untyped objects and serves four callback roles, each of which
 * reads the objects as different types. As a critical section it calls DefaultScheduler.OooO00o.
 * As an analytics event it forwards track groups and selections. As a success listener it parses a
 * completed config task and dispatches the result on an executor. As a Task continuation it either
 * opens an HTTP connection for config updates once an auth-token task and an ID task have both
 * succeeded, or relays a task's outcome into a TaskCompletionSource. Only then() reads the
 * selector.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final public class SchedulerTask implements ListenerSet.Event, Continuation, SynchronizationGuard.CriticalSection, OnSuccessListener {

    // Selects the branch taken in then()
    public final int number;
    /**
     * What first, second and third hold depends on the role through which the instance is called.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SchedulerTask(Object first, Object second, Object third, int i) {
        this.number = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public Object execute() {
        // In the critical-section role, first is the scheduler, second the TransportContext and
        // third the EventInternal.
        return DefaultScheduler.OooO00o((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // In the listener role, first, second and third are the EventTime, the TrackGroupArray and
        // the TrackSelectionArray.
        AnalyticsCollector.OooOo((EventTime) this.first, (TrackGroupArray) this.second, (TrackSelectionArray) this.third, analyticsListener);
    }

    @Override
    public void onSuccess(Object object) {
        ConfigFetchHandler configFetchHandler;
        Task task;
        ConfigResult result;
        ConfigCallbackHolder holder;

        // In the success role, the configuration that gets parsed comes from the task held in
        // second, not from the value passed to onSuccess.
        task = (Task) this.second;
        holder = (ConfigCallbackHolder) this.third;

        ConfigResult fetchedConfigs = (ConfigResult) object;
        configFetchHandler = (ConfigFetchHandler) this.first;

        try {
            // The task in second must already be complete when this runs, because its result is
            // read directly.
            result = (ConfigResult) task.getResult();

            // A null result skips both parsing and dispatch, so the holder receives no callback.
            if (result != null) {
                ConfigParser configParser = (ConfigParser) configFetchHandler.parser;
                RolloutsState rolloutsState = configParser.parse(result);

                Executor executor = (Executor) configFetchHandler.executor;
                // Parsing runs on the calling thread. Only delivery of the rollouts state to the
                // holder runs on the handler's executor, wrapped in a ResultDispatcher with kind
                // 16.
                ResultDispatcher dispatcher = new ResultDispatcher(16, holder, rolloutsState);

                executor.execute(dispatcher);
            }
        } catch (ConfigException e) {

            // A ConfigException thrown while parsing ends the call with nothing dispatched to the
            // holder.
            return;
        }
    }


    @Override
    public Object then(final Task task) {
        boolean b;
        // Only 1 selects the connection branch. Any other value relays the task passed to then().
        switch (this.number) {
            case 1: {
                ConfigUpdateClient configUpdateClient = (ConfigUpdateClient) this.first;

                final Task task1 = (Task) this.second;
                Task task2;
                // The tasks are checked in order: the auth-token task in second, then the ID task
                // in third. If the token task failed, the ID task is not examined. Each failure
                // becomes a failed Task wrapping a ConfigFetchException whose cause is the
                // original exception.
                if (!task1.isSuccessful()) {
                    task2 = Tasks.forException(new ConfigFetchException("Firebase Installations failed to get installation auth token for config update listener connection.", task1.getException()));
                } else {


                    Task task3 = (Task) this.third;
                    Task task4;
                    if (!task3.isSuccessful()) {
                        task4 = Tasks.forException(new ConfigFetchException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
                    } else {


                        try {
                            URL url = null;
                            final String authToken;


                            try {
                                // A MalformedURLException from building the URL is caught here and
                                // leaves url as null.
                                final String urlString = configUpdateClient.buildUrl(configUpdateClient.urlPart);
                                url = new URL(urlString);
                            } catch (MalformedURLException ex) {
                            }


                            // The connection is created but not yet connected. configureConnection
                            // applies the ID from the third task and the token from the second
                            // task before the connection is returned as the task's result.
                            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                            final InstallationAuth installationAuth = (InstallationAuth) task1.getResult();
                            authToken = installationAuth.token;

                            final String s = (String) task3.getResult();
                            configUpdateClient.configureConnection(connection, s, authToken);

                            task4 = Tasks.forResult(connection);
                        } catch (IOException ex2) {
                            // An IOException from opening the connection, or from later in this
                            // try block, is wrapped so that callers only ever see a
                            // ConfigFetchException.
                            task4 = Tasks.forException(new ConfigFetchException("Failed to open HTTP stream connection", ex2));
                        }
                    }
                    task2 = task4;
                }
                return task2;
            }

            default: {

                // In the relay branch, first is the TaskCompletionSource, second an AtomicBoolean
                // and third a CancellationTokenSource. Success and exceptions are copied with
                // try-set calls, so a source that another path has already completed is left
                // unchanged.
                b = task.isSuccessful();
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                if (b) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (((AtomicBoolean) this.second).getAndSet(true)) {
                    ((CancellationTokenSource) this.third).cancel();
                }
                // The continuation's own result is always a completed task holding null, and the
                // real outcome travels through the completion source.
                return Tasks.forResult((Object) null);
            }
        }
    }
}
