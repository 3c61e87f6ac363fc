/*
 * Immutable holder; TextRepository keeps the latest instance in an AtomicReference.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Text read from the stored preferences.
 */
public final class StoredText {
    public final String text;

    public StoredText(String text) {
        this.text = text;
    }
}
