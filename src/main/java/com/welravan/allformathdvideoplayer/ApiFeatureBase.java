/*
 * Base for WebView features checked by name. isEnabled passes only the internal name to
 * NamedApiFeature, and subclasses may override it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A WebView feature with no platform counterpart, known by its public and internal names.
 * isEnabled tells whether the loaded WebView APK lists the internal name. Nothing in this project
 * reads the code a feature is created with, so it is not kept.
 */
public abstract class ApiFeatureBase {
    public final String featureName;
    public final String internalFeatureName;

    public ApiFeatureBase(String featureName, String internalFeatureName, int code) {
        this.featureName = featureName;
        this.internalFeatureName = internalFeatureName;
    }

    public boolean isEnabled() {
        // Only the internal name is looked up; featureName is left for callers.
        return NamedApiFeature.isListedByWebView(internalFeatureName);
    }
}
