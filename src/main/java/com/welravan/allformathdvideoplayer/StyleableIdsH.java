/*
 * Holds thirteen attribute ids in one array; the order written here is the index order used when
 * reading it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsH {
    public static final int[] styleableIds = {16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968913, 2130968914, 2130968916, 2130968917, 2130968919};
}
