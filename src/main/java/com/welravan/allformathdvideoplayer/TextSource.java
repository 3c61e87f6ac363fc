/*
 * Couples a text with its delimiter finder so a splitter can walk it from one match to the next.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.Pair;

/**
 * Text to be split at delimiters, with the finder of the next delimiter in it.
 */
public final class TextSource {
    public final CharSequence text;
    public final Finder matcher;

    public TextSource(CharSequence text, Finder matcher) {
        this.text = text;
        this.matcher = matcher;
    }

    /**
     * Finds the first delimiter at or after startIndex and returns its index and length, or null
     * when there is none.
     */
    public interface Finder {
        /**
         * The Pair holds the index first, then the length, e.g. (4, 1) for a one-character
         * delimiter at index 4.
         */
        Pair<Integer, Integer> find(CharSequence text, int startIndex);
    }
}
