/*
 * Forwards an ad click to the owning MainActivity by calling handleAdClicked with AppUtils.adKey,
 * after the base AdListener handles it.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

public final class AdClickListener extends AdListener {
    public final MainActivity activity;


    public AdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        String key = AppUtils.adKey;
        ImageView shortButton = MainActivity.dShortButton;
        activity.handleAdClicked(key);
    }
}
