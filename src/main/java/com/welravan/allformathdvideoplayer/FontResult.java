/*
 * Each constructor fills one side: the typeface form fixes result at 0, and the code form leaves
 * typeface null.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Typeface;

/**
 * Outcome of a typeface fetch: the typeface, or a failure code (result) when there is none.
 * result is 0 for a typeface.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int result;

    /**
     * Even a null typeface passed here gives result 0.
     */
    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
