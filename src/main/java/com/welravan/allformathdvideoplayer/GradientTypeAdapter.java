/*
 * Reads a run of numbers from JSON into a LookupTable of gradient positions and ARGB colors. The
 * first stopCount groups of four values become fully opaque color stops, and any values after them
 * are read as position and opacity pairs. When such pairs exist, the color and opacity positions
 * are merged, and each merged position gets a color whose alpha comes from the opacity stops. read
 * overwrites stopCount in two cases, so a reused instance keeps the count from its previous call.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientTypeAdapter implements ValueParser {
    /**
     * Number of color stops to read. A value of -1 makes read derive it as the value count divided
     * by four, truncated.
     */
    public int stopCount;

    public GradientTypeAdapter(int i) {
        this.stopCount = i;
    }

    public GradientTypeAdapter() {
    }

    @Override
    public Object read(JsonReader jsonValueReader, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        // Brackets are consumed only when the reader sits on an array start; otherwise numbers are
        // read until the enclosing array has no more.
        boolean isArrayStart = jsonValueReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArrayStart) {
            jsonValueReader.beginArray();
        }
        while (jsonValueReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonValueReader.nextDouble()));
        }
        // Four values that start at position 1 describe one color, and they become two stops of
        // that color; for example [1, .2, .4, .6] turns into [0, .2, .4, .6, 1, .2, .4, .6].
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add((Float) arrayList.get(1));
            arrayList.add((Float) arrayList.get(2));
            arrayList.add((Float) arrayList.get(3));
            this.stopCount = 2;
        }
        if (isArrayStart) {
            jsonValueReader.endArray();
        }
        if (this.stopCount == -1) {
            this.stopCount = arrayList.size() / 4;
        }
        // Color stops come as groups of four values: position, red, green, blue.
        float[] fArr = new float[this.stopCount];
        int[] iArr = new int[this.stopCount];
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // The index modulo four selects the field: 0 is the position, 1 red, 2 green and 3 blue.
        // Channels are scaled by 255 and truncated, so 0.5 gives 127. There must be at least
        // stopCount times four values, or get throws IndexOutOfBoundsException.
        while (i < this.stopCount * 4) {
            int i4 = i / 4;
            double floatValue = (double) ((Float) arrayList.get(i)).floatValue();
            int i5 = i % 4;
            if (i5 == 1) {
                i2 = (int) (255.0d * floatValue);
            } else if (i5 == 2) {
                i3 = (int) (255.0d * floatValue);
            } else if (i5 == 3) {
                iArr[i4] = Color.argb(255, i2, i3, (int) (floatValue * 255.0d));
            } else if (i4 > 0) {
                // Keeps positions rising: a position that is not above the previous one is moved
                // to its own value plus 0.01, so 0.5 after 0.5 becomes 0.51.
                fArr[i4] = fArr[i4 - 1] >= ((float) floatValue) ? ((float) floatValue) + 0.01f : (float) floatValue;
            } else {
                fArr[i4] = (float) floatValue;
            }
            i++;
        }
        int i6 = 0;
        LookupTable lookupTable = new LookupTable(fArr, iArr);
        // Any remaining values are opacity stops as pairs of position and opacity.
        if (arrayList.size() > this.stopCount * 4) {
            int size = (arrayList.size() - (this.stopCount * 4)) / 2;
            float[] fArr2 = new float[size];
            float[] fArr3 = new float[size];
            for (int i7 = this.stopCount * 4; i7 < arrayList.size(); i7++) {
                // Using the parity of the absolute index works because the pairs start at an even
                // index, stopCount times four.
                if (i7 % 2 == 0) {
                    fArr2[i6] = ((Float) arrayList.get(i7)).floatValue();
                } else {
                    fArr3[i6] = ((Float) arrayList.get(i7)).floatValue();
                    i6++;
                }
            }
            float[] fArr4 = lookupTable.keys;
            if (fArr4.length == 0) {
                fArr4 = fArr2;
            } else if (size != 0) {
                // Merge the sorted color and opacity positions, dropping duplicates.
                float[] fArr5 = new float[(fArr4.length + size)];
                int i8 = 0;
                int i9 = 0;
                int duplicates = 0;
                i6 = 0;
                // Two-pointer merge of two ascending arrays, with NaN marking a side that has run
                // out. Equal positions are written once and counted, which leaves unused slots at
                // the end for copyOf to trim; colors at [0, 1] and opacities at [0, 0.5] give [0,
                // 0.5, 1].
                while (i6 < fArr5.length) {
                    float f2 = Float.NaN;
                    float f3 = i8 < fArr4.length ? fArr4[i8] : Float.NaN;
                    if (i9 < size) {
                        f2 = fArr2[i9];
                    }
                    if (Float.isNaN(f2) || f3 < f2) {
                        fArr5[i6] = f3;
                        i8++;
                    } else if (Float.isNaN(f3) || f2 < f3) {
                        fArr5[i6] = f2;
                        i9++;
                    } else {
                        fArr5[i6] = f3;
                        i8++;
                        i9++;
                        duplicates++;
                    }
                    i6++;
                }
                fArr4 = duplicates == 0 ? fArr5 : Arrays.copyOf(fArr5, fArr5.length - duplicates);
            }
            int[] iArr2 = new int[fArr4.length];
            for (int i10 = 0; i10 < iArr2.length; i10++) {
                float f4 = fArr4[i10];
                // Both binary searches need their position arrays in ascending order.
                int binarySearch = Arrays.binarySearch(lookupTable.keys, f4);
                int binarySearch2 = Arrays.binarySearch(fArr2, f4);
                if (binarySearch >= 0 && binarySearch2 <= 0) {
                    // A color stop sits here: interpolate the opacity between opacity stops.
                    int i12 = lookupTable.values[binarySearch];
                    float f6;
                    if (size < 2 || f4 <= fArr2[0]) {
                        f6 = fArr3[0];
                    } else {
                        int i17 = 1;
                        // Advances to the first opacity position at or past f4, or to the last
                        // one. With opacity positions [0, 1], opacities [1, 0.2] and f4 of 0.5,
                        // the lerp gives 0.6, which becomes alpha 153.
                        while (true) {
                            if (i17 >= size) {
                                throw new IllegalArgumentException("Unreachable code.");
                            } else if (fArr2[i17] < f4 && i17 != size - 1) {
                                i17++;
                            } else {
                                if (fArr2[i17] > f4) {
                                    int i18 = i17 - 1;
                                    f6 = MiscUtils.lerp(fArr3[i18], fArr3[i17], (f4 - fArr2[i18]) / (fArr2[i17] - fArr2[i18]));
                                } else {
                                    f6 = fArr3[i17];
                                }
                                break;
                            }
                        }
                    }
                    iArr2[i10] = Color.argb((int) (f6 * 255.0f), Color.red(i12), Color.green(i12), Color.blue(i12));
                } else {
                    // Otherwise interpolate the color between color stops.
                    if (binarySearch2 < 0) {
                        // A negative result encodes minus the insertion point minus one. The
                        // opacity at the insertion point is used without interpolation, so f4 of
                        // 0.5 among opacity positions [0, 1] takes the second opacity.
                        binarySearch2 = -(binarySearch2 + 1);
                    }
                    float f7 = fArr3[binarySearch2];
                    // With only one color stop, or at the first color position, the first color is
                    // copied with the full alpha it was built with.
                    if (lookupTable.values.length < 2 || f4 == fArr[0]) {
                        iArr2[i10] = lookupTable.values[0];
                    } else {
                        int i22 = 1;
                        // Finds the first color position at or past f4. Beyond the last stop, that
                        // last color is used; otherwise its two neighbors are gamma-blended by the
                        // fraction between them, for example 0.5 for f4 of 0.5 between stops at 0
                        // and 1.
                        while (true) {
                            if (i22 >= this.stopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            } else if (fArr[i22] < f4 && i22 != this.stopCount - 1) {
                                i22++;
                            } else if (i22 == this.stopCount - 1 && f4 >= fArr[i22]) {
                                iArr2[i10] = Color.argb((int) (f7 * 255.0f), Color.red(lookupTable.values[i22]), Color.green(lookupTable.values[i22]), Color.blue(lookupTable.values[i22]));
                                break;
                            } else {
                                int i23 = i22 - 1;
                                int color = GammaEvaluator.evaluate((f4 - fArr[i23]) / (fArr[i22] - fArr[i23]), lookupTable.values[i23], lookupTable.values[i22]);
                                iArr2[i10] = Color.argb((int) (f7 * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                                break;
                            }
                        }
                    }
                }
            }
            lookupTable = new LookupTable(fArr4, iArr2);
        }
        return lookupTable;
    }
}
