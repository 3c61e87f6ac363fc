/*
 * The three calls stand alone; createWebView returns a separate provider for each WebView passed
 * to it.
 */
package com.welravan.allformathdvideoplayer;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView provider factory as the support library sees it: the features the installed
 * WebView supports, its statics and a provider per WebView.
 */
public interface FeatureProvider {
    String[] getFeatureNames();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
