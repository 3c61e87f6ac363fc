/*
 * Filters directory listings down to the names that begin with a fixed prefix.
 */
package com.welravan.allformathdvideoplayer;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String str) {
        // Matching is case-sensitive and checks only the name, never the parent directory. A null
        // prefix makes startsWith throw NullPointerException.
        return str.startsWith(this.prefix);
    }
}
