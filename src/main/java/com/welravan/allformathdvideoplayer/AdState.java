/*
 * Static-only holder of the ad pacing counters and loading flags shared by every screen; the
 * private constructor keeps it from being instantiated.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Ad pacing state of one launch: SplashActivity resets every field when the app starts.
 */
public final class AdState {
    public static int clickCounter;
    public static int adIntervalMillis;
    public static int clickThreshold;
    public static boolean isAdShowing;
    public static int backPressCount;
    public static int openCount;
    public static boolean isAdLoading;
    public static boolean isAdLoaded;

    private AdState() {
    }
}
