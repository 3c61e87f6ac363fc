/*
 * Holds one sentinel object; the private constructor keeps the class from being instantiated.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Keys of the stored preferences. A key is matched by identity.
 */
public final class PreferenceKeys {
    /**
     * Key of the stored text.
     */
    public static final Object STRING_KEY = new Object();

    private PreferenceKeys() {
    }
}
