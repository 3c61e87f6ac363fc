/*
 * Static formatter of bitmap pool keys into short bracketed log strings; the private constructor
 * keeps it from being instantiated.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Bitmap;

/**
 * Log text for bitmap pool keys.
 */
public final class BitmapStrings {
    private BitmapStrings() {
    }

    /**
     * Formats size and config as "[size](config)", e.g. "[4](ARGB_8888)"; a null config prints
     * as "null".
     */
    public static String describe(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
