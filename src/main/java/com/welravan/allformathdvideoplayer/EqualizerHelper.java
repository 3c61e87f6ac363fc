/*
 * Drives the shared VirtualizerEffect.virtualizer and forwards the bass boost bar. initVirtualizer
 * releases any earlier virtualizer, attaches a new one to the session and restores the saved
 * strength; applyVirtualBoost sets a new strength and saves it. The strength is kept under
 * "VirtualBoost" in PreferenceStore.prefs, so it outlasts each attach.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.audiofx.Virtualizer;

/**
 * Attaches the virtualizer (VirtualizerEffect) and sets the strengths the equalizer dialog's bars
 * choose.
 */
public final class EqualizerHelper {

    private EqualizerHelper() {
    }

    /** Attaches the virtualizer to the session with the saved strength. */
    public static void initVirtualizer(int audioSessionId, Context context) {
        if (VirtualizerEffect.virtualizer != null) {
            VirtualizerEffect.virtualizer.release();
        }
        VirtualizerEffect.virtualizer = new Virtualizer(0, audioSessionId);
        PreferenceStore.getInstance(context);
        VirtualizerEffect.virtualizer.setStrength((short) PreferenceStore.prefs.getInt("VirtualBoost", 0));
    }

    /** Sets the virtualizer strength (0 to 1000) and saves it under "VirtualBoost". */
    public static void applyVirtualBoost(short strength, Context context) {
        // Without an attached virtualizer the strength is still saved, and the next
        // initVirtualizer applies it.
        if (VirtualizerEffect.virtualizer != null) {
            VirtualizerEffect.virtualizer.setStrength(strength);
        }
        PreferenceStore.getInstance(context);
        PreferenceStore.prefs.edit().putInt("VirtualBoost", strength).apply();
    }

    /** The bass boost bar of the second player screen's dialog. */
    public static void applyStrength(short strength, Context context) {
        BassBoostEffect.applyBassBoost(strength, context);
    }
}
