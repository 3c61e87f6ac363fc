/*
 * Tests LookupTable.interpolate, which gives a color for each requested position: exact keys
 * return their color, positions outside the keys take the nearest end color, and positions between
 * keys blend their two neighbors with Lottie's GammaEvaluator.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.airbnb.lottie.utils.GammaEvaluator;

import org.junit.Test;

public class LookupTableTest {
    private static final int RED = 0xFFFF0000;
    private static final int GREEN = 0xFF00FF00;
    private static final int BLUE = 0xFF0000FF;

    /**
     * Keys start at 0.2 and end at 0.9, so 0 and 1 lie outside the table.
     */
    private final LookupTable table = new LookupTable(new float[] {0.2f, 0.5f, 0.9f}, new int[] {RED, GREEN, BLUE});

    @Test
    public void keysHitExactlyAndEndsClamp() {
        LookupTable result = table.interpolate(new float[] {0f, 0.2f, 0.5f, 0.9f, 1f});

        assertArrayEquals(new int[] {RED, RED, GREEN, BLUE, BLUE}, result.values);
        assertArrayEquals(new float[] {0f, 0.2f, 0.5f, 0.9f, 1f}, result.keys, 0f);
    }

    @Test
    public void positionBetweenKeysBlendsItsTwoNeighbours() {
        LookupTable result = table.interpolate(new float[] {0.6f, 0.35f});

        // 0.6 lies a quarter of the way from 0.5 to 0.9, and 0.35 halfway from 0.2 to 0.5; asking
        // 0.6 before 0.35 shows the positions need not be sorted.
        assertEquals(GammaEvaluator.evaluate((0.6f - 0.5f) / (0.9f - 0.5f), GREEN, BLUE), result.values[0]);
        assertEquals(GammaEvaluator.evaluate((0.35f - 0.2f) / (0.5f - 0.2f), RED, GREEN), result.values[1]);
    }
}
