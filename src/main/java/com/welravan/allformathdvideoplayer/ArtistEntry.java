/*
 * One artist row: its name and album count, both kept as strings.
 */
package com.welravan.allformathdvideoplayer;

public final class ArtistEntry {
    public String name;
    public String albumCount;
}
