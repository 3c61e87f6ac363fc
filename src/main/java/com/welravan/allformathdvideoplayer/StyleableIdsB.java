/*
 * Holds twelve attribute ids in one fixed array, where position in the literal gives each id its
 * index.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsB {
    public static final int[] styleableIds = {2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988};
}
