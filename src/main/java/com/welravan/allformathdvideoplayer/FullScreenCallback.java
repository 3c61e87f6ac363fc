/*
 * Handles the display events of a loaded interstitial ad by updating AdManager's static flags.
 * Dismissal starts a cooldown AdTimer. A failure to show clears the ad so a reload can follow. A
 * successful show counts the impression and immediately loads the next ad through the activity
 * held by the parent AdLoadCallback.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.welravan.allformathdvideoplayer.ads.App;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback parent;

    public FullScreenCallback(AdLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.adVisible = false;
        // isShowingAd holds the throttled showAd branch back until the AdTimer finishes
        // dismissDelay ms later. The timer ticks every 1000 ms.
        AdManager.isShowingAd = true;
        new AdTimer(AdManager.dismissDelay, 1000L, AdTimer.AD_TIMER).start();
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_onAdDismissed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        // The same flags as a failed load, so showAd treats this like a failed load and reloads
        // when online.
        AdManager.adLoadFailed = true;
        AdManager.adVisible = false;
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_onAdFailedToShow");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.adVisible = true;
        AdManager.hasShownAd = true;
        AdManager.shownCount++;
        // Preloads the next ad. loadAd returns without a request once shownCount has reached
        // maxShows.
        AdManager.loadAd(parent.activity);
        AnalyticsLogger.logEvent(App.analytics, "G_Ads_onAdShowed");
    }
}
