package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * Holds an AnalyticsCollector and a case index. Both cases were ExoPlayer.Builder suppliers that
 * hand back the collector they were given, so get() returns it whatever the index.
 */
public final class AnalyticsCollectorSupplier implements ValueProvider {
    public final int caseIndex;
    public final AnalyticsCollector analyticsCollector;

    public AnalyticsCollectorSupplier(AnalyticsCollector analyticsCollector, int i) {
        this.caseIndex = i;
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        AnalyticsCollector analyticsCollector = this.analyticsCollector;
        switch (i) {
            case 0:
                return analyticsCollector;
            default:
                // Every index other than 0 lands here, not only 1.
                return analyticsCollector;
        }
    }
}
