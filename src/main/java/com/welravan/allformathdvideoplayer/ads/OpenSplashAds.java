/*
 * Loads one app-open ad when the process comes to the foreground and shows it only while the
 * splash screen is the current activity. The activity callbacks keep currentActivity up to date,
 * onStart starts the load, its callback calls showAd, and the show callback updates the static
 * flags. Because the flags are static and nothing here clears splashShown, once an ad has been
 * shown, later foreground starts load nothing for the rest of the process.
 */
package com.welravan.allformathdvideoplayer.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welravan.allformathdvideoplayer.AdTimeoutRunnable;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.SplashActivity;

/**
 * App-open ad on the splash screen. SplashActivity registers it on the Application and on the
 * process lifecycle; when the process comes to the foreground it loads the ad and shows it over the
 * splash. Leaving the ad moves the splash on; a failed load leaves that to the splash timer.
 */
public final class OpenSplashAds implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Static state shared by all instances; app must be set before onStart, which passes it to
     * AppOpenAd.load.
     */
    public static AppOpenAd appOpenAd;
    public static boolean isShowing;
    public static boolean splashShown;
    public static boolean skipAppOpenAd;
    public static boolean splashFinished;
    public static App app;
    public static OpenSplashAds instance;
    public Handler handler;
    public Activity currentActivity;

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // skipAppOpenAd is only looked at here; showAd does not check it.
        if (skipAppOpenAd || isShowing || splashShown) {
            return;
        }
        Bundle extras = new Bundle();
        // The content rating from AppUtils goes to the mediation adapter as a network extra.
        extras.putString("max_ad_content_rating", AppUtils.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        AppOpenAd.load(app, AppUtils.appOpenAdUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                showAd();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Nothing is retried here; only the next onStart tries again.
                appOpenAd = null;
            }
        });
    }

    /** Shows the loaded ad over the splash screen, once. */
    public void showAd() {
        // An ad that loads after the splash was left is not shown and stays in appOpenAd; the next
        // onStart replaces it with a new load.
        if (appOpenAd == null || isShowing || splashShown || !(currentActivity instanceof SplashActivity)) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                appOpenAd = null;
                // Run directly on the calling thread, not posted.
                new AdTimeoutRunnable(9).run();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowing = true;
                // Set when the ad shows, not when it loads, so an ad that never appears does not
                // block a later one.
                splashShown = true;
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compared first because the next screen starts before the old one is destroyed: going
        // from splash to main sets main, and splash's destroy then leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
