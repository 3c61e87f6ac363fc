/*
 * One implementation per value type lets a keyframe parser read any kind of animation value.
 */
package com.welravan.allformathdvideoplayer;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from Lottie JSON; scale converts JSON units to pixels.
 */
public interface ValueParser {
    Object read(JsonReader reader, float scale) throws IOException;
}
