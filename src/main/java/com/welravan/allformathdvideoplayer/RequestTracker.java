/*
 * Holds one of four unrelated setups chosen by the constructor and recorded in kind, with the
 * requests and pendingRequests fields holding a different type for each. With kind 3 they are a
 * weak-keyed set and a hash set of requests, and removeRequest takes a request out of both and
 * clears it. With kind 2 they hold a registry and a module list, and get builds from them while
 * refusing reentry. Each method casts the fields to one kind's types, so it fits only that kind;
 * getInstance lazily creates one shared kind 0 tracker.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.os.Trace;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker implements ValueSupplier {

    /**
     * Shared kind 0 tracker; volatile so the double-checked creation in getInstance hands other
     * threads a fully built object.
     */
    public static volatile RequestTracker instance;
    public final int kind;
    public final Object requests;
    public final AbstractCollection pendingRequests;
    /**
     * For kind 2 it marks a get in progress; toString for kind 3 reports the same flag as
     * isPaused.
     */
    public boolean isInitializing;

    public RequestTracker() {
        this.kind = 3;
        // Keys are held weakly, so a request reachable from nowhere else can leave this set
        // without removeRequest.
        this.requests = Collections.newSetFromMap(new WeakHashMap());
        this.pendingRequests = new HashSet();
    }

    public RequestTracker(TrackerOwner owner, TrackerConfig config) {
        this.kind = 1;
        this.requests = new Object();
        this.pendingRequests = new ArrayList();
    }

    public RequestTracker(Context context) {
        this.kind = 0;
        this.pendingRequests = new HashSet();
        this.requests = new MonitorBinding(new LazyValue(new ContextTask(context, 2)), new TrackerCallback(this));
    }

    public RequestTracker(com.bumptech.glide.OooO00o registry, ArrayList modules, GeneratedModule appGlideModule) {
        this.kind = 2;
        this.requests = registry;
        this.pendingRequests = modules;
    }

    /**
     * Returns true if the request was cancelled and removed from the set of running requests, and
     * false otherwise.
     */
    public boolean removeRequest(TrackedRequest request) {
        // A null request counts as removed: true comes back and nothing is cleared.
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = ((Set) requests).remove(request);
        // Avoid short circuiting.
        isOwnedByUs = ((HashSet) pendingRequests).remove(request) || isOwnedByUs;
        // clear runs once even when the request was in both sets.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public Object get() {
        if (isInitializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and"
                    + " LibraryGlideModules, Make sure you're using the provided Registry rather"
                    + " calling glide.getRegistry()!");
        }
        isInitializing = true;
        Trace.beginSection("Glide registry");
        // The finally resets the flag, so a build that throws still lets a later get try again,
        // while a call made during the build hits the exception above.
        try {
            return Preconditions2.buildRegistry((com.bumptech.glide.OooO00o) requests, (ArrayList) pendingRequests);
        } finally {
            Trace.endSection();
            isInitializing = false;
        }
    }

    public static RequestTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a tracker.
                if (instance == null) {
                    // Stores the application context rather than the caller's, so a passed
                    // activity is not kept alive by the shared instance.
                    instance = new RequestTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only kind 3 reports its request count; the other kinds print the plain Object form.
            case 3:
                return super.toString() + "{numRequests=" + ((Set) requests).size() + ", isPaused=" + isInitializing + "}";
            case 1:
            default:
                return super.toString();
        }
    }
}
