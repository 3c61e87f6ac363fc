/*
 * Checks how GradientTypeAdapter reads a flat JSON number array into a LookupTable of stop
 * positions and opaque or faded ARGB colors.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.Okio;

import org.junit.Test;

public class GradientTypeAdapterTest {

    /**
     * Wraps the JSON text in a Lottie JsonReader and reads it with the given stop count (-1 goes
     * with an array of color stops only).
     */
    private static LookupTable parse(int stopCount, String json) throws IOException {
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes()))));
        return (LookupTable) new GradientTypeAdapter(stopCount).read(reader, 1f);
    }

    @Test
    public void colorStopsBecomePositionsAndOpaqueColors() throws IOException {
        // A lone stop at position 1 still gives two keys, 0 and 1, both red.
        LookupTable single = parse(1, "[1, 1, 0, 0]");
        assertArrayEquals(new float[] {0f, 1f}, single.keys, 0f);
        assertArrayEquals(new int[] {0xFFFF0000, 0xFFFF0000}, single.values);

        // Two stops at the same position 0.5 keep their order, blue then green, the second moved
        // to 0.51.
        LookupTable repeated = parse(-1, "[0.5, 0, 0, 1, 0.5, 0, 1, 0]");
        assertArrayEquals(new float[] {0.5f, 0.51f}, repeated.keys, 1e-6f);
        assertArrayEquals(new int[] {0xFF0000FF, 0xFF00FF00}, repeated.values);
    }

    @Test
    public void opacityStopsAreFoldedIntoTheColors() throws IOException {
        // Two color stops, red at 0 and blue at 1, then three opacity stops: 1 at 0, 0.5 at 0.5, 0
        // at 1.
        LookupTable table = parse(2, "[0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0.5, 0.5, 1, 0]");

        assertArrayEquals(new float[] {0f, 0.5f, 1f}, table.keys, 0f);
        // Opacity 0.5 gives alpha 0x7F, the middle mixes red and blue equally (0xBC each), and the
        // end is transparent blue.
        assertArrayEquals(new int[] {0xFFFF0000, 0x7FBC00BC, 0x000000FF}, table.values);
    }
}
