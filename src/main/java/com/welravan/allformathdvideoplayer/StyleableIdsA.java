/*
 * Holds seven attribute ids in one fixed array; each id's index is set by its place in the
 * literal.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Styleable attribute id array.
 */
public abstract class StyleableIdsA {
    public static final int[] styleableIds = {2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636};
}
