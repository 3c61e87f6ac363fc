/*
 * Receives the result of an interstitial ad load and writes it into AdManager's shared static
 * state. A failure clears the stored ad and raises the reload flag that AdManager.showAd checks. A
 * success stores the ad and attaches a FullScreenCallback for its later display events.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welravan.allformathdvideoplayer.ads.App;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Kept so FullScreenCallback can reach the activity and preload the next ad once this one has
     * been shown.
     */
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Clearing the ad and setting adLoadFailed lets the next showAd call start a new load when
        // the device is online.
        AdManager.interstitialAd = null;
        AdManager.adVisible = false;
        AdManager.adLoadFailed = true;
        adError.getCode();
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_onAdFailed_");
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.adLoadFailed = false;
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_onAdLoaded");
        AdManager.interstitialAd = interstitialAd;
        // The callback holds this loader, which gives it access to the activity it needs to call
        // loadAd again.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
    }
}
