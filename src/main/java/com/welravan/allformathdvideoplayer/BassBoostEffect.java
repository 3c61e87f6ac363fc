/*
 * Static holder of the single shared BassBoost, whose strength changes apply live and are
 * persisted.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.audiofx.BassBoost;

/**
 * The bass boost on the video player's audio session, shared by both player screens.
 */
public final class BassBoostEffect {
    public static BassBoost bassBoost;

    private BassBoostEffect() {
    }

    /** Sets the strength (0 to 1000) and saves it under "BaseBoost". */
    public static void applyBassBoost(short strength, Context context) {
        // With no effect attached yet the strength is still saved, so AudioEffectHelper applies it
        // at the next attach.
        if (bassBoost != null) {
            bassBoost.setStrength(strength);
        }
        PreferenceStore.getInstance(context);
        PreferenceStore.prefs.edit().putInt("BaseBoost", strength).apply();
    }
}
