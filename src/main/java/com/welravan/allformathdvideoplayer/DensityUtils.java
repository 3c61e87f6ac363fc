/*
 * Stateless static helpers; the private constructor prevents instances.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the current display.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** Rounds to the nearest pixel: 2 dp at density 2.625 gives 5 px. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A value as a successful kotlin.Result, whose boxed form is the value itself.
     */
    public static Object success(Object value) {
        // Returns value unchanged, so a success needs no wrapper object.
        return value;
    }
}
