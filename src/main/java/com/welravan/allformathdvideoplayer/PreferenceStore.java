/*
 * Static wrapper over one SharedPreferences file: open loads it once into prefs and its two
 * aliases, getInstance and its aliases return a lazily made instance, and every getter and setter
 * then works on prefs directly. Setters use apply, so writes reach disk asynchronously. The static
 * accessors need a prior getInstance, from or getPreferences call, since prefs is null until open
 * runs.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The video player's settings, kept in the app's one settings file ("equalizer", the file App
 * opens): playback speed, background audio, the equalizer switch, screen orientation, sleep
 * minutes, and the resume position and duration of each video by title. prefs, preferences and
 * sharedPreferences are the names callers read the same file under.
 */
public class PreferenceStore {
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    /**
     * Made on the first getInstance and returned by every later call; it carries no state of its
     * own.
     */
    private static PreferenceStore instance;

    protected PreferenceStore() {
    }

    /** MainActivity.timeFormatter; the kind is not used. */
    public PreferenceStore(int kind) {
    }

    /**
     * Music player times: milliseconds as m:ss, or h:mm:ss from one hour on (65000 gives "1:05").
     */
    public static String formatDuration(long millis) {
        // Whole seconds only: 3725000 ms gives 3725 s, that is 1 hour, 2 minutes and 5 seconds,
        // formatted as 1:02:05.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(java.util.Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Opens the settings file on first use; every later call returns the same store. */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        // open runs on every call but reads the file only while prefs is still null.
        open(context);
        return instance;
    }

    public static PreferenceStore from(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore getPreferences(Context context) {
        return getInstance(context);
    }

    static void open(Context context) {
        if (prefs == null) {
            // The application context is used, so no activity context is retained by the static
            // fields.
            prefs = context.getApplicationContext().getSharedPreferences("equalizer", Context.MODE_PRIVATE);
            preferences = prefs;
            sharedPreferences = prefs;
        }
    }

    /** Background audio: playback goes on with the notification when the player screen is left. */
    public static boolean isBackgroundAudio() {
        // Defaults to false until the key is first written.
        return prefs.getBoolean("bg_audio", false);
    }

    public static void setBackgroundAudio(boolean enabled) {
        prefs.edit().putBoolean("bg_audio", enabled).apply();
    }

    /** "Play as audio" turns background audio on; a normal play from a list turns it off. */
    public static void setAudioMode(boolean enabled) {
        setBackgroundAudio(enabled);
    }

    /**
     * setPlaying and setFlag write the same bg_audio key as setBackgroundAudio.
     */
    public static void setPlaying(boolean enabled) {
        setBackgroundAudio(enabled);
    }

    public static void setFlag(boolean enabled) {
        setBackgroundAudio(enabled);
    }

    /** The service shows its playback notification only in background-audio mode. */
    public static boolean isNotificationEnabled() {
        return isBackgroundAudio();
    }

    /** The equalizer and audio effects switch. */
    public static boolean isEffectsEnabled() {
        return prefs.getBoolean("eq_enabled", false);
    }

    public static void setEffectsEnabled(boolean enabled) {
        prefs.edit().putBoolean("eq_enabled", enabled).apply();
    }

    /** Playback speed as a multiplier, read back under "gett_speed". */
    public static void saveSpeed(float speed) {
        prefs.edit().putFloat("gett_speed", speed).apply();
    }

    /** Resume position in ms of the video with this title; 0 when none is saved. */
    public static long getSavedPosition(String title) {
        // Keys are per title, so two videos with the same title share one position.
        return prefs.getLong("position_" + title, 0L);
    }

    public static long getResumePosition(String title) {
        return getSavedPosition(title);
    }

    public static void savePosition(String title, long positionMs) {
        prefs.edit().putLong("position_" + title, positionMs).apply();
    }

    /** Duration in ms, read by the video lists under "total_" + title for the watched bar. */
    public static void saveDuration(String title, long durationMs) {
        prefs.edit().putLong("total_" + title, durationMs).apply();
    }

    public static void clearPlayback(String title) {
        // Removes both the position and the duration entry in one apply.
        prefs.edit().remove("position_" + title).remove("total_" + title).apply();
    }
}
