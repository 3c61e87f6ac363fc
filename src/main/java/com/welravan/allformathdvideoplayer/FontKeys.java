/*
 * Field names read from font JSON by the Lottie JsonReader, matched by index.
 */
package com.welravan.allformathdvideoplayer;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
