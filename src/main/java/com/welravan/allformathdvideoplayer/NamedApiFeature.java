/*
 * Pairs the two names of a WebView feature and answers two separate questions. Subclasses decide
 * platform support. isEnabled asks the loaded WebView provider, through the support library's
 * boundary interface, whether it lists the internal name.
 */
package com.welravan.allformathdvideoplayer;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * A WebView feature known by its public name and by the name the WebView APK reports it under.
 * isEnabled tells whether the loaded WebView APK lists the internal name; isSupportedOnDevice
 * tells whether the platform itself has the feature.
 */
public abstract class NamedApiFeature {
    public final String publicFeatureName;
    public final String internalFeatureName;

    public NamedApiFeature(String publicFeatureName, String internalFeatureName) {
        this.publicFeatureName = publicFeatureName;
        this.internalFeatureName = internalFeatureName;
    }

    public abstract boolean isSupportedOnDevice();

    public boolean isEnabled() {
        return isListedByWebView(internalFeatureName);
    }

    /** True when the feature list of the loaded WebView APK holds the internal feature name. */
    public static boolean isListedByWebView(String internalFeatureName) {
        // getFactory returns the WebView provider's factory, whose getWebViewFeatures gives the
        // names it supports. containsFeature checks the internal name against that array.
        return BoundaryInterfaceReflectionUtil.containsFeature(
                WebViewGlueCommunicator.getFactory().getWebViewFeatures(), internalFeatureName);
    }
}
