/*
 * Subclasses supply the java.util.Random every draw uses.
 */
package com.welravan.allformathdvideoplayer;

/**
 * kotlin.random.Random that draws its bits from the java.util.Random a subclass supplies.
 */
public abstract class RandomBase extends kotlin.random.Random {
    public abstract java.util.Random getRandom();

    /**
     * The upper bitCount bits of one nextInt; 0 when bitCount is 0.
     */
    @Override
    public int nextBits(int bitCount) {
        // bitCount 8 shifts by 24, giving 0 to 255; at 0 Java treats the shift of 32 as 0, and the
        // mask -0 >> 31 clears the result.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
