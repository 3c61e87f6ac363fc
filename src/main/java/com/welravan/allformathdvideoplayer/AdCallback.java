/*
 * Native-ad load listener for the language screen; a failure clears LanguageActivity.adLoading and
 * collapses its static ad layout.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load listener of the language screen's native ad. A failed load ends the request, so a later
 * screen may ask again, and hides the ad area of the language screen.
 */
public final class AdCallback extends AdListener {

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        LanguageActivity.adLoading = false;
        // The layout is a static field and may still be null, so it is checked before it is
        // hidden.
        if (LanguageActivity.adLayout != null) {
            LanguageActivity.adLayout.setVisibility(View.GONE);
        }
    }
}
