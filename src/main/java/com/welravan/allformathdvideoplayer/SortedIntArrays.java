/*
 * Stateless utility; binarySearch reads only indices below size.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Binary search over the sorted first size entries of an int array (the array containers' key and
 * hash arrays).
 */
public final class SortedIntArrays {

    private SortedIntArrays() {
    }

    /**
     * Returns the index of value, or the complement of the index where it would be inserted when
     * it is absent. With equal entries, any one of them may be found.
     */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift avoids overflow when lo + hi exceeds Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // For entries 1, 3, 5 and value 4, lo ends at 2, so -3 is returned; size 0 gives -1.
        return ~lo;
    }
}
