/*
 * The constructor rejects steps it cannot use, then trims the inclusive bound down to the last
 * value the step can actually reach, using modular arithmetic.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Ints from first stepping by step, bounded by last. last is the last value actually reached:
 * 1 to 6 by 2 gives last 5, and 6 down to 1 by -2 gives last 2.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Throws IllegalArgumentException for a zero step, or Integer.MIN_VALUE, which cannot be
     * negated.
     */
    public IntProgression(int first, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = lastElement(first, endInclusive, step);
        this.step = step;
    }

    // When start already reaches end in the step's direction, last is end itself.
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Example with start 1, end 6, step 2: differenceModulo(6, 1, 2) is (0 - 1) floorMod 2
            // = 1, so last is 6 - 1 = 5.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        // Example with start 6, end 1, step -2: differenceModulo(6, 1, 2) is (0 - 1) floorMod 2 =
        // 1, so last is 1 + 1 = 2.
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    // (a - b) mod m with a non-negative result, computed without overflow.
    private static int differenceModulo(int a, int b, int m) {
        return Math.floorMod(Math.floorMod(a, m) - Math.floorMod(b, m), m);
    }
}
