/*
 * Answers whether WebView runs in multi-process mode, requiring the base feature checks and then
 * library-level support for the feature.
 */
package com.welravan.allformathdvideoplayer;

import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class MultiProcessFeature extends ApiFeatureBase {
    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        // When the library reports support but the loaded WebView does not, an
        // UnsupportedOperationException is thrown rather than false returned; otherwise the answer
        // comes from the WebView glue factory's statics.
        if (WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
            if (!WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return WebViewGlueCommunicator.getFactory().getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(String featureName, String internalFeatureName, int code) {
        super(featureName, internalFeatureName, code);
    }
}
