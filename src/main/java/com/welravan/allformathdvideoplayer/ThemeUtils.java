/*
 * Rebases a theme, re-applying its styles against the current configuration.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.Resources;

public abstract class ThemeUtils {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
