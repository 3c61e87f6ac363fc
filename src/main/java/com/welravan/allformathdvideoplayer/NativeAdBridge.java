/*
 * Routes Google Mobile Ads listener callbacks according to an int mode fixed at construction. The
 * two Object fields hold either two FrameLayouts or an adapter and a mediation listener, and each
 * callback casts them according to the mode. Only modes 0 and 1 are handled as container modes,
 * and both behave the same way. Any other value given to the FrameLayout constructor sends a load
 * failure down the mediation branch and its casts.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationNativeListener;

/**
 * Listener with two roles chosen by mode. Modes 0 and 1 swap a pair of containers when the shared
 * banner ad view loads. Mode 2 forwards every event to the mediation listener, passing the adapter
 * as the source (its unified-native-ad callbacks, which only compile against the Ads SDK's
 * obfuscated internals, are left out).
 */
public final class NativeAdBridge extends AdListener {
    /**
     * Selects the behavior of every callback and is set once by the constructor.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;

    public NativeAdBridge(FrameLayout frameLayout, FrameLayout frameLayout2, int i) {
        this.mode = i;
        this.primary = frameLayout;
        this.secondary = frameLayout2;
    }

    private void clearState() {
    }

    /**
     * Fixes the mode at 2, so the casts in every forwarding branch match the stored objects.
     */
    public NativeAdBridge(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.mode = 2;
        this.primary = abstractAdViewAdapter;
        this.secondary = mediationNativeListener;
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 2:
                ((MediationNativeListener) this.secondary).onAdClicked((AbstractAdViewAdapter) this.primary);
                return;
            default:
                // Other modes fall back to AdListener, whose callbacks do nothing by default.
                super.onAdClicked();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
            case 2:
                ((MediationNativeListener) this.secondary).onAdClosed((AbstractAdViewAdapter) this.primary);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // The message is read and then discarded, so a failed load leaves both containers
                // as they were.
                loadAdError.getMessage();
                return;
            case 1:
                loadAdError.getMessage();
                return;
            default:
                ((MediationNativeListener) this.secondary).onAdFailedToLoad((AbstractAdViewAdapter) this.primary, loadAdError);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 2:
                ((MediationNativeListener) this.secondary).onAdImpression((AbstractAdViewAdapter) this.primary);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            // Shows the first container, hides the second, clears its old children and attaches
            // the shared AppUtils.adView. addView throws IllegalStateException if that view still
            // has another parent.
            case 0:
                ((FrameLayout) this.primary).setVisibility(View.VISIBLE);
                ((FrameLayout) this.secondary).setVisibility(View.GONE);
                ((FrameLayout) this.primary).removeAllViews();
                ((FrameLayout) this.primary).addView(AppUtils.adView);
                return;
            case 1:
                ((FrameLayout) this.primary).setVisibility(View.VISIBLE);
                ((FrameLayout) this.secondary).setVisibility(View.GONE);
                ((FrameLayout) this.primary).removeAllViews();
                ((FrameLayout) this.primary).addView(AppUtils.adView);
                return;
            // In mode 2 a load is not forwarded to the mediation listener.
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.mode) {
            case 2:
                ((MediationNativeListener) this.secondary).onAdOpened((AbstractAdViewAdapter) this.primary);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
