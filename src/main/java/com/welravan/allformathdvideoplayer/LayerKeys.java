package com.welravan.allformathdvideoplayer;

/**
 * Tables of JSON field names, built once when the class loads.
 */
public abstract class LayerKeys {
    public static final JsonOptions propertyKeys = JsonOptions.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonOptions shapeKeys = JsonOptions.of("shapes");
}
