// Stand-in for the app's ad-configuration fetch: the service that served the ad switches and ad unit
// ids is not part of this project and can't be reached. The switches and ids keep the values that
// AppUtils holds.
package com.welravan.allformathdvideoplayer.ads.adsData;

import android.app.Activity;

/** Loads the ad switches and ad unit ids for the session. */
public final class AdsKeyGet {
    /** True once the ad data of this launch is in place. */
    public static boolean adsidisload;

    private AdsKeyGet() {
    }

    /** Nothing is fetched: the values AppUtils holds are this launch's ad data. */
    public static void LoadAdsData(Activity activity) {
        adsidisload = true;
    }
}
