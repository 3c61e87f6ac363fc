/*
 * Creates a fresh BassBoost for a session, releasing the previous one first so that only one
 * effect is held at a time.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.audiofx.BassBoost;

/**
 * Attaches the bass boost (BassBoostEffect) to an audio session with the saved strength.
 */
public final class AudioEffectHelper {

    private AudioEffectHelper() {
    }

    public static void attachEffect(int audioSessionId, Context context) {
        if (BassBoostEffect.bassBoost != null) {
            BassBoostEffect.bassBoost.release();
        }
        BassBoostEffect.bassBoost = new BassBoost(0, audioSessionId);
        PreferenceStore.getInstance(context);
        // The strength comes from "BaseBoost" and is 0 when never saved; getInstance runs first so
        // that PreferenceStore.prefs is set.
        BassBoostEffect.bassBoost.setStrength((short) PreferenceStore.prefs.getInt("BaseBoost", 0));
    }
}
