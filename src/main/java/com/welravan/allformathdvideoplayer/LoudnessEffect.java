/*
 * Non-instantiable holder of one static enhancer, which LoudnessHelper.attach replaces.
 */
package com.welravan.allformathdvideoplayer;

import android.media.audiofx.LoudnessEnhancer;

/**
 * The loudness enhancer on the video player's audio session, switched on and off with the other
 * effects.
 */
public final class LoudnessEffect {
    public static LoudnessEnhancer loudnessEnhancer;

    private LoudnessEffect() {
    }
}
