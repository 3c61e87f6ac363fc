package com.welravan.allformathdvideoplayer;

import android.graphics.Insets;

public abstract class InsetsCompat {

    /**
     * Create an Insets instance with the provided values.
     *
     * @param left The left inset in pixels.
     * @param top The top inset in pixels.
     * @param right The right inset in pixels.
     * @param bottom The bottom inset in pixels.
     */
    public static Insets of(int left, int top, int right, int bottom) {
        // Delegates directly to android.graphics.Insets, which is available only from API level
        // 29, and passes the pixel values unchanged.
        return android.graphics.Insets.of(left, top, right, bottom);
    }
}
