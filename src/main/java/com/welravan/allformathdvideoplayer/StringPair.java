/*
 * Holds two strings in final fields; loading the class also builds one shared PlaybackController
 * with argument 12.
 */
package com.welravan.allformathdvideoplayer;

public final class StringPair {

    public static final PlaybackController CONTROLLER = new PlaybackController(12);
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
