/*
 * Bridges full-screen ad callbacks to a mediation interstitial listener. When the ad is shown, the
 * listener gets onAdOpened, and when it is dismissed, it gets onAdClosed. Both pass the stored
 * adapter as the source, and all other callbacks keep the base class behaviour.
 */
package com.welravan.allformathdvideoplayer;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdCallbackForwarder extends FullScreenContentCallback {

    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public AdCallbackForwarder(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }
}
