// Stand-in for the Google Mobile Ads SDK: its public API is not served to this build (play-services-ads
// 19.0.1 predates it, 25.5.0 ships only internals). No ad server is reached and no ad is ever produced.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/** Base of the AdMob mediation adapter; here it only gives the adapter its types. */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter, MediationNativeAdapter {
}
