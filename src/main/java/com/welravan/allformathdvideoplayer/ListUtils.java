/*
 * Non-instantiable holder of one static int search.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Searches in int arrays.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Index of the first value equal to target in array[start, end), or -1. It scans every
     * element, so the array need not be sorted.
     */
    public static int binarySearchRange(int[] array, int target, int start, int end) {
        // An empty or inverted range (start >= end) skips the loop and returns -1. Indices outside
        // the array throw ArrayIndexOutOfBoundsException.
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
