/*
 * Name lists for Lottie's JsonReader.selectName, which returns the index of the matching key or
 * -1.
 */
package com.welravan.allformathdvideoplayer;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LayerKeys {
    public static final JsonReader.Options propertyKeys = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options shapeKeys = JsonReader.Options.of("shapes");
}
