// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): this build has no
// Firebase project and must send nothing, so events are only kept in memory, where a test can read them.
// logEvent takes (params, name), the argument order of the app's callers.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records logged events in memory; nothing leaves the process. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /** The one process-wide instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context is ignored, unlike the real getInstance.
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event; params is copied, so later changes to the bundle are not seen. */
    public void logEvent(Bundle params, String name) {
        // Any name is kept, even null, whereas real Firebase Analytics drops events with invalid
        // or reserved names.
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** The events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** One logged event: its name and its parameters (null if none were given). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
