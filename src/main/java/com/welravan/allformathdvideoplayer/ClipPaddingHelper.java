/*
 * Static helper that reports whether a ViewGroup clips its children to its padding.
 */
package com.welravan.allformathdvideoplayer;

import android.view.ViewGroup;

public abstract class ClipPaddingHelper {
    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
