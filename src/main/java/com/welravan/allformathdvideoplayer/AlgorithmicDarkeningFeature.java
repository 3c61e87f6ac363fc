/*
 * Reports whether algorithmic darkening can be used: the device must be on API 33 or later, the
 * base checks must pass, and on older releases the loaded WebView's version name must start with a
 * number of at least 105.
 */
package com.welravan.allformathdvideoplayer;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.webkit.WebViewCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends NamedApiFeature {
    /**
     * Matches only the digits at the very start of the input, so "105.0.1" yields "105"; a name
     * not starting with a digit gives no match and isEnabled returns false.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedOnDevice() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }

        // Below API 29 the installed WebView must report a major version of at least 105
        if (Build.VERSION.SDK_INT < 29) {
            PackageInfo webViewPackageInfo = WebViewCompat.getCurrentLoadedWebViewPackage();
            if (webViewPackageInfo == null) {
                return false;
            }
            String version = webViewPackageInfo.versionName;
            Matcher matcher = versionPattern.matcher(version);
            return matcher.find()
                    && Integer.parseInt(version.substring(matcher.start(), matcher.end())) >= 105;
        }

        return true;
    }
}
