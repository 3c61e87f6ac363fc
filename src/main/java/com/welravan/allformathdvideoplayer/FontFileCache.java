/*
 * A static-only helper class; objectsEqual returns at once on the same reference and calls equals
 * only otherwise.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Static helpers shared by several classes.
 */
public final class FontFileCache {

    private FontFileCache() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
