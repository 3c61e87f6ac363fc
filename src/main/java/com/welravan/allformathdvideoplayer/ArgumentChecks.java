/*
 * Static precondition helper; the private constructor prevents instances.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Argument checks of the collection classes.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * Returns value, or throws IllegalArgumentException naming the argument when it is negative.
     */
    public static int checkNonnegative(int value, String name) {
        // Zero passes; for example, -3 named "size" throws "size cannot be negative but was: -3".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
