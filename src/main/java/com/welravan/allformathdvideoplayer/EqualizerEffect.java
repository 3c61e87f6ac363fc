/*
 * Keeps one static Equalizer for the whole process and maps the app's preset list onto it: the
 * list shows the built-in presets, then one "Custom" row. attachEqualizer must run with an audio
 * session first. Until then equalizer is null, so each query returns 0 or null and setPreset does
 * nothing. The saved choice lives in PreferenceStore.prefs: s_position picks a row, and "level1"
 * plus the band number keeps each band's Custom level.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.audiofx.Equalizer;

/**
 * The 5-band equalizer on the video player's audio session, shared by both player screens.
 * EqualizerHolder and BassBoostHelper reach the same equalizer and queries under their names.
 */
public class EqualizerEffect {
    /**
     * Replaced on each attachEqualizer call, and the old one is released first, so only one
     * instance stays attached.
     */
    public static Equalizer equalizer;

    protected EqualizerEffect() {
    }

    /** The equalizer's built-in presets; 0 without an equalizer. The list adds "Custom" after them. */
    public static short getPresetCount() {
        return equalizer != null ? equalizer.getNumberOfPresets() : 0;
    }

    /**
     * The boundary between built-in presets and "Custom" that the dialogs compare the saved
     * s_position with: below it a preset is shown, at or above it the saved band levels.
     */
    public static short getBandCount() {
        return getPresetCount();
    }

    public static void setPreset(short preset) {
        if (equalizer != null) {
            equalizer.usePreset(preset);
        }
    }

    /**
     * The current preset as a row of the preset list: a built-in preset's own row, or "Custom"
     * (the row after them) while the equalizer reports the custom preset (-1), as it does once a
     * band level is set.
     */
    public static short getCurrentPreset() {
        if (equalizer == null) {
            return 0;
        }
        short preset = equalizer.getCurrentPreset();
        // Example: with 5 built-in presets, the custom state (-1) maps to row 5, the Custom row.
        return preset < 0 ? getPresetCount() : preset;
    }

    /** Lowest and highest band level in millibels, or null without an equalizer. */
    public static short[] getBandRange() {
        return equalizer != null ? equalizer.getBandLevelRange() : null;
    }

    /** Saves a band's level (millibels) under "level1" + band, read back for "Custom". */
    public static void saveBandLevel(short band, Context context, int level) {
        PreferenceStore.getInstance(context);
        PreferenceStore.prefs.edit().putInt("level1" + band, level).apply();
    }

    /**
     * Creates the equalizer on the session (the previous one is released) and applies the saved
     * choice: the built-in preset at s_position, or for "Custom" the saved band levels.
     */
    public static void attachEqualizer(int audioSessionId, Context context) {
        if (equalizer != null) {
            equalizer.release();
        }
        equalizer = new Equalizer(0, audioSessionId);
        PreferenceStore.getInstance(context);
        int position = PreferenceStore.prefs.getInt("s_position", 0);
        // Example: with 5 presets, an s_position of 3 applies preset 3, while 5 (Custom) or more
        // restores the saved band levels; a missing key gives 0, the first preset.
        if (position < getPresetCount()) {
            setPreset((short) position);
        } else {
            for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                // A band with no saved level is set to 0 millibels.
                equalizer.setBandLevel(band, (short) PreferenceStore.prefs.getInt("level1" + band, 0));
            }
        }
    }
}
