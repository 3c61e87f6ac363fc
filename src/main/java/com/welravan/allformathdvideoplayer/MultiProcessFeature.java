package com.welravan.allformathdvideoplayer;

public final class MultiProcessFeature extends ApiFeatureBase {
    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        // The WebView's multi-process state is read only when the feature flag is present;
        // otherwise the result is false.
        if (FontFileCache.isFeatureSupported("MULTI_PROCESS")) {
            // This throws rather than returning false when the registry reports the feature
            // disabled.
            if (!FeatureRegistry.multiProcessFeature.isEnabled()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return WebViewGlue.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(String featureName, String internalFeatureName, int code) {
        super(featureName, internalFeatureName, code);
    }
}
