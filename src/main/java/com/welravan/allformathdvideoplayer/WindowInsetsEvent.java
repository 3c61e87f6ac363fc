package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

/**
 * Params is an EventTime in the listener role and MarginLayoutParams in the insets role. The two
 * ints are passed through unchanged in both roles.
 */
public final class WindowInsetsEvent implements ListenerSet.Event, WindowInsetsCallback {
    public final Object params;
    public final int startPadding;
    public final int endPadding;

    public WindowInsetsEvent(final int startPadding, final int endPadding, final Object params) {
        this.params = params;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void invoke(final Object o) {
        AnalyticsListener analyticsListener = (AnalyticsListener) o;
        AnalyticsCollector.OoooOOo((EventTime) this.params, this.startPadding, this.endPadding, analyticsListener);
    }

    @Override
    public InsetsHolder onApplyWindowInsets(final View view, final InsetsHolder insets) {
        // Throws ClassCastException if this instance was built around an EventTime.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.params;
        return SearchView.OooO0O0(marginLayoutParams, this.startPadding, this.endPadding, view, insets);
    }
}
