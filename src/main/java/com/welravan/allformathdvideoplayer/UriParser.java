/*
 * Turns an image data url into an in-memory stream of its decoded bytes, checking the prefix, the
 * comma and the base64 marker in turn; url must not be null.
 */
package com.welravan.allformathdvideoplayer;

import android.util.Base64;

import java.io.ByteArrayInputStream;

/**
 * Decodes base64 image data urls ("data:image/...;base64,...") into streams of their bytes.
 */
public final class UriParser {
    private UriParser() {
    }

    /**
     * Throws IllegalArgumentException when the url is not a base64 image data url.
     */
    public static ByteArrayInputStream parse(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked: "data:image/png;base64,..." passes,
        // "data:image/png,..." fails here.
        if (!url.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Android's Base64.decode throws IllegalArgumentException for a payload that is not valid
        // base64.
        return new ByteArrayInputStream(Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT));
    }
}
