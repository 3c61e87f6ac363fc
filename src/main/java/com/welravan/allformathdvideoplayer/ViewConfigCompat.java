/*
 * Static pass-throughs to ViewConfiguration for the keyboard menu-shortcut setting and the scaled
 * hover slop in pixels.
 */
package com.welravan.allformathdvideoplayer;

import android.view.ViewConfiguration;

public abstract class ViewConfigCompat {
    public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {

        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }
}
