/*
 * Binds a loaded native ad to a newly inflated big native layout and swaps that layout into the
 * activity's ad container. Each asset view is registered on the NativeAdView and filled, or hidden
 * when its asset is missing. setNativeAd then ties the ad to the view. Only after that is the old
 * content of nativeAdFl removed and the new layout added.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills the big native ad layout and places it in nativeAdFl, hiding the placeholder text.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.spaceText.setVisibility(View.GONE);
        // Inflated with no parent, so its layout params come from the later addView into
        // nativeAdFl.
        View inflate = mainActivity.getLayoutInflater().inflate(R.layout.lay_google_big_native, null);
        NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.native_ads);

        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();

        // Media area takes a sixth of the screen height, at least 250px
        int height = mainActivity.screenHeight / 6;
        // Example: a screenHeight of 2400 gives 400, which is kept; 1200 gives 200, which is
        // raised to 250; 1500 gives exactly 250 and takes the else branch with the same result.
        if (height > 250) {
            layoutParams.height = height;
        } else {
            layoutParams.height = 250;
        }

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon is set GONE and frees its space. A missing body or call-to-action is
        // set INVISIBLE, which keeps the layout fixed.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // This call comes after all asset views are registered so the SDK can attach clicks and
        // tracking to those views.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first keeps a single ad in the container when a later ad load calls this
        // listener again.
        mainActivity.nativeAdFl.removeAllViews();
        mainActivity.nativeAdFl.addView(inflate);
    }
}
