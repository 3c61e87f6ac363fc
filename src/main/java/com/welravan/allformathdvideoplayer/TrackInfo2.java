/*
 * Immutable record of text with a kind, an offset and a length.
 */
package com.welravan.allformathdvideoplayer;

public final class TrackInfo2 {


    public final String text;
    public final int kind;
    public final int offset;
    public final int length;

    public TrackInfo2(String text, int kind, int offset) {
        this.text = text;
        this.kind = kind;
        this.offset = offset;
        // This constructor takes no length, so it stores -1 in its place.
        this.length = -1;
    }

    public TrackInfo2(int kind, int offset, int length, String text) {
        this.text = text;
        this.kind = kind;
        this.offset = offset;
        this.length = length;
    }

}
