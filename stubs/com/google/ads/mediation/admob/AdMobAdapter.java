// Stand-in for the Google Mobile Ads SDK: its public API is not served to this build (play-services-ads
// 19.0.1 predates it, 25.5.0 ships only internals). No ad server is reached and no ad is ever produced.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** The AdMob adapter; the app names its class to address network extras to AdMob. */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
