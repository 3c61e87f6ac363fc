/*
 * Holds two separate attribute id arrays, the first with two entries and the second with seven,
 * each fixed in order.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleableIdsG {
    public static final int[] styleableIdsFirst = {2130969293, 2130969771};
    public static final int[] styleableIdsSecond = {16842931, 2130969305, 2130969306, 2130969307, 2130969356, 2130969366, 2130969367};
}
