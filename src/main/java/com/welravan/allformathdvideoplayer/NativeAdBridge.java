package com.welravan.allformathdvideoplayer;

import android.widget.FrameLayout;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgr;

/**
 * Listener with two roles chosen by mode. Modes 0 and 1 swap a pair of containers when the shared
 * native ad view loads. Mode 2 forwards every event to the mediation listener, passing the adapter
 * as the source.
 */
public final class NativeAdBridge extends AdListener implements zzi, zzg, zzf {
    public final int mode;
    public final Object primary;
    public final Object secondary;

    /**
     * Expects mode 0 or 1. Any other value sends load failures down the forwarding branch, whose
     * casts hold only for objects built by the mediation constructor.
     */
    public NativeAdBridge(FrameLayout frameLayout, FrameLayout frameLayout2, int i) {
        this.mode = i;
        this.primary = frameLayout;
        this.secondary = frameLayout2;
    }

    private void clearState() {
    }

    /**
     * The zza, zzb and zzc callbacks cast the fields whatever the mode, so they are valid only on
     * objects built here.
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
            // In modes 0 and 1 a failure changes nothing, so both containers keep their current
            // visibility.
            case 0:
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
            // Visibility 0 shows the primary container and 8 removes the secondary from layout.
            // Clearing first matters because addView throws if the shared ad view is already a
            // child of this container from an earlier load.
            case 0:
                ((FrameLayout) this.primary).setVisibility(0);
                ((FrameLayout) this.secondary).setVisibility(8);
                ((FrameLayout) this.primary).removeAllViews();
                ((FrameLayout) this.primary).addView(AppContext.nativeAdView);
                return;
            // Same steps as mode 0.
            case 1:
                ((FrameLayout) this.primary).setVisibility(0);
                ((FrameLayout) this.secondary).setVisibility(8);
                ((FrameLayout) this.primary).removeAllViews();
                ((FrameLayout) this.primary).addView(AppContext.nativeAdView);
                return;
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

    @Override
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        // Copies each asset of the loaded ad into a fresh mapper, then hands it to the mediation
        // listener with the adapter as source.
        UnifiedNativeAdMapper nativeAdMapper = new NativeAdMapper();
        nativeAdMapper.setHeadline(unifiedNativeAd.zzh());
        nativeAdMapper.setImages(unifiedNativeAd.zzk());
        nativeAdMapper.setBody(unifiedNativeAd.zzf());
        nativeAdMapper.setIcon(unifiedNativeAd.zzb());
        nativeAdMapper.setCallToAction(unifiedNativeAd.zzg());
        nativeAdMapper.setAdvertiser(unifiedNativeAd.zze());
        nativeAdMapper.setStarRating(unifiedNativeAd.zzc());
        nativeAdMapper.setStore(unifiedNativeAd.zzj());
        nativeAdMapper.setPrice(unifiedNativeAd.zzi());
        nativeAdMapper.zzd(unifiedNativeAd.zzd());
        nativeAdMapper.setOverrideImpressionRecording(true);
        nativeAdMapper.setOverrideClickHandling(true);
        nativeAdMapper.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) this.secondary).onAdLoaded((AbstractAdViewAdapter) this.primary, nativeAdMapper);
    }

    @Override
    public void zzb(zzbgr zzbgr, String str) {
        ((MediationNativeListener) this.secondary).zze((AbstractAdViewAdapter) this.primary, zzbgr, str);
    }

    @Override
    public void zzc(zzbgr zzbgr) {
        ((MediationNativeListener) this.secondary).zzd((AbstractAdViewAdapter) this.primary, zzbgr);
    }
}
