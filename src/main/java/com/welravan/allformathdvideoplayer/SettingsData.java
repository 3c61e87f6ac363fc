package com.welravan.allformathdvideoplayer;

/**
 * Crash reporter settings, as delivered once they are loaded; reports are sent only when present.
 */
public interface SettingsData {
}
