/*
 * Overrides only AdListener's failure callback. On failure it sets the activity's ad container and
 * spacer text to GONE, so they take no layout space. A successful load leaves both untouched.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load listener of the exit sheet's native ad. When the ad fails, the sheet drops the ad area and
 * its placeholder and keeps only "Tap to exit".
 */
public final class NativeAdLoadListener extends AdListener {
    public final MainActivity activity;

    public NativeAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        activity.nativeAdFl.setVisibility(View.GONE);
        activity.spaceText.setVisibility(View.GONE);
    }
}
