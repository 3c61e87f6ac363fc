/*
 * Stores a loaded native ad in LanguageActivity's static fields and then shows it in the shared ad
 * container. When the host is finishing, it uses the live LanguageActivity instance instead.
 * Nothing is displayed while the container is null.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class LanguageAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final BaseActivity host;

    public LanguageAdLoadedListener (BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onNativeAdLoaded (NativeAd nativeAd) {
        LanguageActivity.adShown = true;
        LanguageActivity.nativeAd = nativeAd;
        Objects.toString (LanguageActivity.adContainer);
        if (LanguageActivity.adContainer != null) {
            // If the host and the stored instance are both finishing, the ad is only stored and
            // not shown.
            if (host.isFinishing () && LanguageActivity.instance != null && !LanguageActivity.instance.isFinishing ()) {
                LanguageActivity.showNativeAd (LanguageActivity.instance, LanguageActivity.adContainer);
            } else if (!host.isFinishing ()) {
                LanguageActivity.showNativeAd (host, LanguageActivity.adContainer);
            }
        }
    }
}
