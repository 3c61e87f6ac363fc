/*
 * A subclass that cannot be instantiated and gives EqualizerEffect's statics another name;
 * attachToSession only forwards to attachEqualizer.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * The shared equalizer (EqualizerEffect) as the first player screen and the preset list reach it.
 */
public final class EqualizerHolder extends EqualizerEffect {

    private EqualizerHolder() {
    }

    public static void attachToSession(int audioSessionId, Context context) {
        attachEqualizer(audioSessionId, context);
    }
}
