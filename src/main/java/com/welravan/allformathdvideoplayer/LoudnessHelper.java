/*
 * Keeps at most one enhancer for the app: attach releases any previous one before creating a new
 * one on the given audio session.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.audiofx.LoudnessEnhancer;

/**
 * Attaches the loudness enhancer (LoudnessEffect) to an audio session.
 */
public final class LoudnessHelper {

    private LoudnessHelper() {
    }

    public static void attach(int audioSessionId, Context context) {
        if (LoudnessEffect.loudnessEnhancer != null) {
            // Releasing first frees the old effect's native resources before the slot is
            // overwritten.
            LoudnessEffect.loudnessEnhancer.release();
        }
        LoudnessEffect.loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
    }
}
