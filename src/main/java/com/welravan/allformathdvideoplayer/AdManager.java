/*
 * Shows interstitial ads and limits how often they appear, with all state held in static fields
 * that the load and full-screen callbacks also write. loadAd starts a request whose AdLoadCallback
 * stores the result in interstitialAd. showAd then shows that ad, or starts a reload when none is
 * held, the previous attempt failed and the network is up. Before the first ad, any request may
 * show one. After it, requests are counted and an ad is shown only past showThreshold and outside
 * the cooldown. Both methods stop early once shownCount equals maxShows.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welravan.allformathdvideoplayer.ads.App;

public abstract class AdManager {
    /**
     * True after a failed load or a failed show and false after a successful load; showAd reloads
     * only while it is true.
     */
    public static boolean adLoadFailed;
    /**
     * The loaded ad waiting to be shown, or null when no load has succeeded since the last
     * failure.
     */
    public static InterstitialAd interstitialAd;
    // Set when an ad is dismissed and cleared again by the cooldown timer.
    public static boolean isShowingAd;
    /**
     * Counts showAd calls in the throttled branch and is reset to zero each time an ad is shown
     * there.
     */
    public static int requestCount;

    /**
     * Set by FullScreenCallback on the first show; from then on showAd uses the throttled branch.
     */
    public static boolean hasShownAd;
    public static boolean adVisible;
    /**
     * Incremented on each show and compared with maxShows by equality to stop further loads and
     * shows.
     */
    public static int shownCount;

    public static int maxShows;
    public static int showThreshold;
    /**
     * Cooldown length in milliseconds passed to the AdTimer that clears isShowingAd.
     */
    public static int dismissDelay;

    public static void showAd(Activity activity, String tag) {
        if (shownCount == maxShows) {
            AnalyticsLogger.logEvent(App.analytics, "G_Ads_return_Init");
            return;
        }
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_req_");
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_total_req_");
        if (!hasShownAd && !isShowingAd) {
            if (interstitialAd != null) {
                // ProcessLifecycleOwner at STARTED means the app is in the foreground, so the ad
                // is not shown while the app is in the background.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    adVisible = true;
                    interstitialAd.show(activity);
                }
                AnalyticsLogger.logEvent(App.analytics, "G_Ads_show_");
                AnalyticsLogger.logEvent(App.analytics, "G_Ads_total_show_");
            } else {
                ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                // A reload starts only when a previous attempt failed, so a load that is still in
                // progress is not duplicated.
                if (netInfo != null && netInfo.isConnected() && adLoadFailed) {
                    App.analytics.logEvent(new Bundle(), "G_Ads_Reloaded_".concat(tag));
                    loadAd(activity);
                }
            }
        } else {
            // After the first ad, only every few requests may show another one.
            int temp = ++requestCount;
            if (interstitialAd != null) {
                // With showThreshold 2, the first two counted requests give temp 1 and 2 and are
                // skipped, and the third gives 3 and shows. A request made during the cooldown
                // still raises the count.
                if (isShowingAd || temp <= showThreshold || shownCount == maxShows) {
                    AnalyticsLogger.logEvent(App.analytics, "G_Ads_AdsShowornot_false");
                } else {
                    // Resetting here starts the next run of skipped requests from zero.
                    requestCount = 0;
                    AnalyticsLogger.logEvent(App.analytics, "G_Ads_AdsShowornot_true");
                    AnalyticsLogger.logEvent(App.analytics, "G_Ads_show_".concat(tag));
                    AnalyticsLogger.logEvent(App.analytics, "G_Ads_total_show_");
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        interstitialAd.show(activity);
                        adVisible = true;
                    }
                }
            } else {
                ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected() && adLoadFailed) {
                    App.analytics.logEvent(new Bundle(), "G_Ads_Reloaded_".concat(tag));
                    loadAd(activity);
                }
            }
        }
    }

    public static void loadAd(Activity activity) {
        // This flag is set even when the cap below returns early.
        AppUtils.adsInitialized = true;
        if (shownCount == maxShows) {
            AnalyticsLogger.logEvent(App.analytics, "G_Ads_return_Init");
            return;
        }
        App.analytics.logEvent(new Bundle(), "G_Ads_Init");
        Bundle extras = new Bundle();
        // The rating limit is passed to the AdMob adapter as a network extras bundle.
        extras.putString("max_ad_content_rating", AppUtils.maxAdContentRating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // The result arrives asynchronously in AdLoadCallback, which sets interstitialAd and
        // adLoadFailed.
        InterstitialAd.load(activity, AppUtils.interstitialAdUnitId, request, new AdLoadCallback(activity));
    }

}
