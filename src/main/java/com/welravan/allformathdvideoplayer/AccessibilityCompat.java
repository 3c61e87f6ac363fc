/*
 * Thin static wrappers that pass state-description access and range-info construction straight to
 * AccessibilityNodeInfo.
 */
package com.welravan.allformathdvideoplayer;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {
    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    /**
     * The RangeInfo is returned as Object, so callers never name the platform type; arguments are
     * type, minimum, maximum and current value.
     */
    public static Object createRangeInfo(int i, float f, float f2, float f3) {
        return new AccessibilityNodeInfo.RangeInfo(i, f, f2, f3);
    }
}
