/*
 * Singleton alias of PreferenceStore whose static methods forward to the parent's, so both classes
 * read and write the same settings.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * PreferenceStore under the names the second player screen and its dialogs use: the same file and
 * keys.
 */
public final class AppPrefs extends PreferenceStore {
    private static AppPrefs instance;

    private AppPrefs() {
    }

    /**
     * The instance is created once, but open runs on every call, not only on the first, so each
     * caller gets the store opened with its context.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs();
        }
        open(context);
        return instance;
    }

    public static boolean isBgAudio() {
        return isBackgroundAudio();
    }

    public static void setBgAudio(boolean enabled) {
        setBackgroundAudio(enabled);
    }

    /**
     * Writes the same background-audio flag as setBgAudio.
     */
    public static void setPlaybackFlag(boolean enabled) {
        setBackgroundAudio(enabled);
    }

    public static boolean isEnabled() {
        return isEffectsEnabled();
    }

    public static void setEnabled(Boolean enabled) {
        setEffectsEnabled(enabled);
    }

    /**
     * Has the same effect as setEnabled: both save the effects flag.
     */
    public static void saveFlag(Boolean enabled) {
        setEffectsEnabled(enabled);
    }

    public static void setPlaybackSpeed(float speed) {
        saveSpeed(speed);
    }

    public static void clearPosition(String title) {
        clearPlayback(title);
    }
}
