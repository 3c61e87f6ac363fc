package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsD {
    /**
     * Keep ascending order; positions serve as attribute indexes.
     */
    public static final int[] styleableIds = {2130968805, 2130968806, 2130968807, 2130968808};
}
