// Stand-in for the Google Mobile Ads SDK: its public API is not served to this build (play-services-ads
// 19.0.1 predates it, 25.5.0 ships only internals). No ad server is reached and no ad is ever produced.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Events a native mediation adapter reports back. */
public interface MediationNativeListener {

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdOpened(MediationNativeAdapter adapter);
}
