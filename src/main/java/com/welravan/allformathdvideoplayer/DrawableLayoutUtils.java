/*
 * Static pass-throughs to the Drawable layout-direction accessors; the setter returns the
 * drawable's own result for whether the change needs a redraw.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.drawable.Drawable;

// 包裹 Drawable.getLayoutDirection / setLayoutDirection（API 23+）。
public abstract class DrawableLayoutUtils {

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean setLayoutDirection(Drawable drawable, int i) {
        return drawable.setLayoutDirection(i);
    }
}
