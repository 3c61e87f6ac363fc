/*
 * Stateless static helpers; the private constructor blocks instances.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static helpers: event logging, linear blending and string joining.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** Logs an event with no parameters. */
    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(new Bundle(), name);
    }

    /** (end - start) * fraction + base: a linear interpolation when base is start. */
    public static float blend(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5, base 2 gives 8 * 0.5 + 2 = 6, midway between 2
        // and 10.
        return (end - start) * fraction + base;
    }

    /** Joins the three parts; capacity is the expected length. */
    public static String format(int capacity, String first, String middle, String last) {
        // capacity only presizes the builder, and longer results still grow it: capacity 4 with
        // parts "ab", "cd" and "ef" gives "abcdef".
        return new StringBuilder(capacity).append(first).append(middle).append(last).toString();
    }

    /** Appends both parts to the builder and returns its text. */
    public static String joinParts(StringBuilder builder, String middle, String last) {
        // The builder is changed in place, so callers that reuse it see the appended text.
        return builder.append(middle).append(last).toString();
    }
}
