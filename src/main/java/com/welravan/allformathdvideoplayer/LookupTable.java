/*
 * Holds parallel arrays of float keys and int colors and resamples them at new positions.
 * interpolate looks each position up by binary search, takes the exact color or clamps at either
 * end, and otherwise blends the two neighbouring colors with GammaEvaluator. Equality and hashing
 * compare array contents, not array identity.
 */
package com.welravan.allformathdvideoplayer;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.Arrays;

public final class LookupTable {
    public final float[] keys;
    public final int[] values;

    /**
     * Stores both arrays as passed, without copying, so later writes to them change this table.
     */
    public LookupTable(float[] fArr, int[] iArr) {
        this.keys = fArr;
        this.values = iArr;
    }

    /**
     * Copies one entry per value in the source table; this table's arrays, and the source's keys,
     * must hold at least that many entries.
     */
    public final void copyFrom(LookupTable lookupTable) {
        int i = 0;
        while (true) {
            int[] iArr = lookupTable.values;
            if (i >= iArr.length) {
                return;
            }
            this.keys[i] = lookupTable.keys[i];
            this.values[i] = iArr[i];
            i++;
        }
    }

    public final LookupTable interpolate(float[] fArr) {
        int[] iArr = new int[fArr.length];
        for (int i = 0; i < fArr.length; i++) {
            float position = fArr[i];
            float[] keys = this.keys;
            // Arrays.binarySearch needs the keys sorted ascending; otherwise the chosen neighbours
            // are undefined.
            int binarySearch = Arrays.binarySearch(keys, position);
            int[] values = this.values;
            int color;
            if (binarySearch >= 0) {
                color = values[binarySearch];
            } else {
                // Example: keys {0, 0.5, 1} and position 0.25 give binarySearch -2 and insertion
                // point 1, so colors 0 and 1 are blended at fraction 0.5.
                int insertionPoint = -(binarySearch + 1);
                // A position before the first key takes the first color, and one past the last key
                // takes the last color; neither is extrapolated.
                if (insertionPoint == 0) {
                    color = values[0];
                } else if (insertionPoint == values.length) {
                    color = values[values.length - 1];
                } else {
                    // Blend the colors of the two neighbouring keys.
                    int index = insertionPoint - 1;
                    float start = keys[index];
                    color = GammaEvaluator.evaluate((position - start) / (keys[insertionPoint] - start), values[index], values[insertionPoint]);
                }
            }
            iArr[i] = color;
        }
        // The result uses the given positions array itself as its keys.
        return new LookupTable(fArr, iArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LookupTable lookupTable = (LookupTable) obj;
        return Arrays.equals(this.keys, lookupTable.keys) && Arrays.equals(this.values, lookupTable.values);
    }

    @Override
    public final int hashCode() {
        // Built from the same arrays that equals compares, so equal tables get equal hashes.
        return Arrays.hashCode(this.values) + (Arrays.hashCode(this.keys) * 31);
    }
}
