package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsC {
    /**
     * The framework id is smaller, so it sits first.
     */
    public static final int[] styleableIds = {16842948, 2130969007, 2130969008, 2130969009};
}
