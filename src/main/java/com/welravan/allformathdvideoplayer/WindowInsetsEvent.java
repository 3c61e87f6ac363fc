package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Params is an EventTime in the listener role and MarginLayoutParams in the insets role. The two
 * ints are passed on unchanged in the listener role and are the base margins in the insets role.
 */
public final class WindowInsetsEvent implements ListenerSet.Event, OnApplyWindowInsetsListener {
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
        analyticsListener.onSurfaceSizeChanged((EventTime) this.params, this.startPadding, this.endPadding);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // Throws ClassCastException if this instance was built around an EventTime.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.params;
        // The system window insets are added to the two margins.
        marginLayoutParams.leftMargin = this.startPadding + insets.getSystemWindowInsetLeft();
        marginLayoutParams.rightMargin = this.endPadding + insets.getSystemWindowInsetRight();
        return insets;
    }
}
