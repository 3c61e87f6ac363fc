/*
 * Static pass-throughs to PointerIcon: fetch a system icon by type, load one from a resource id,
 * or build one from a bitmap with its hotspot at the given x and y.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

public abstract class PointerIconHelper {
    public static PointerIcon getSystemPointerIcon(Context context, int i) {
        return PointerIcon.getSystemIcon(context, i);
    }

    public static PointerIcon loadPointerIcon(Resources resources, int i) {
        return PointerIcon.load(resources, i);
    }

    public static PointerIcon createPointerIcon(Bitmap bitmap, float f, float f2) {
        return PointerIcon.create(bitmap, f, f2);
    }
}
