package com.welravan.allformathdvideoplayer;

/**
 * Table of JSON field names, built once when the class loads.
 */
public abstract class FontKeys {
    public static final JsonOptions keys = JsonOptions.of("fFamily", "fName", "fStyle", "ascent");
}
