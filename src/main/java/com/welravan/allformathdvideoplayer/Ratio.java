/*
 * Fixed fraction of two longs, printed as "numerator/denominator".
 */
package com.welravan.allformathdvideoplayer;

public final class Ratio {
    public final long denominator;
    public final long numerator;

    public Ratio(long j, long j2) {
        // A zero denominator is replaced by 0/1, so new Ratio(5, 0) prints "0/1"; other fractions
        // are kept unreduced.
        if (j2 == 0) {
            this.numerator = 0;
            this.denominator = 1;
            return;
        }
        this.numerator = j;
        this.denominator = j2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.numerator + "/" + this.denominator;
    }
}
