/*
 * Named folder entry with a path and two initially empty lists; the list references are final but
 * their contents can change.
 */
package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;

public final class MediaGroup {
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList subEntries = new ArrayList<>();
    public final String name;
    public final String path;

    public MediaGroup(final String name, final String path) {
        this.name = name;
        this.path = path;
    }
}
