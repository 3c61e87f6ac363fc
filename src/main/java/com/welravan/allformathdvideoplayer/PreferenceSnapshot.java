package com.welravan.allformathdvideoplayer;

/**
 * Read-only view of the stored preferences at one moment.
 */
public interface PreferenceSnapshot {
    /**
     * The value stored under key, or null when there is none.
     */
    Object read(Object key);
}
