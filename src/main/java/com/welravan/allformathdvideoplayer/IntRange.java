/*
 * Closed int range first..last built on IntProgression. Membership, equality and hashing look only
 * at the bounds. Every range with first greater than last counts as empty, and all empty ranges
 * are equal to each other.
 */
package com.welravan.allformathdvideoplayer;

public final class IntRange extends IntProgression {
    /**
     * Shared empty range, since 1 is greater than 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        // Checks only the bounds, so the step is ignored.
        return this.first <= value && value <= this.last;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..2. Otherwise
            // both bounds must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgression intProgression = (IntProgression) obj;
                if (this.first != intProgression.first || this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1, which keeps the hash consistent with equals. A non-empty
            // range 2..5 gives 2*31+5 = 67.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        // Empty ranges print their raw bounds, for example "1..0".
        return this.first + ".." + this.last;
    }
}
