// Stand-in for the Google Mobile Ads SDK: its public API is not served to this build (play-services-ads
// 19.0.1 predates it, 25.5.0 ships only internals). No ad server is reached and no ad is ever produced.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen interstitial ad. None is ever produced: load always ends in onAdFailedToLoad. */
public abstract class InterstitialAd {

    /** Posts onAdFailedToLoad on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Unlike the Mobile Ads SDK, no request is sent: every load reports a network-error
        // failure, whatever the unit id.
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR,
                "Network error: no ad server is reachable from this build", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
