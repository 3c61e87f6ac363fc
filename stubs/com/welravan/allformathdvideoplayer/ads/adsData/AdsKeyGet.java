// Stand-in for the app's ad-configuration fetch: the service that served the ad switches and ad unit
// ids is not part of this project and can't be reached. The switches and ids keep the values that
// AppUtils holds; the interstitial limits get plain values of the stand-in's own.
package com.welravan.allformathdvideoplayer.ads.adsData;

import android.app.Activity;

import com.welravan.allformathdvideoplayer.AdManager;

/** Loads the ad switches and ad unit ids for the session. */
public final class AdsKeyGet {
    /** True once the ad data of this launch is in place. */
    public static boolean adsidisload;

    private AdsKeyGet() {
    }

    /** Nothing is fetched: the values AppUtils holds are this launch's ad data, with these limits. */
    public static void LoadAdsData(Activity activity) {
        // Up to three interstitials a launch; after the first, every third request may show one,
        // and none for 30 s after one is closed.
        AdManager.maxShows = 3;
        AdManager.showThreshold = 2;
        AdManager.dismissDelay = 30_000;
        adsidisload = true;
    }
}
