package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsE {
    /**
     * Ascending order kept; reordering changes attribute read indexes.
     */
    public static final int[] styleableIds = {2130969459, 2130969464, 2130969465};
}
