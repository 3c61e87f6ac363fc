/*
 * Immutable pair of a status entry's display name and its document URI string;
 * StatusFolder.listFiles builds one per child.
 */
package com.welravan.allformathdvideoplayer;

/**
 * One entry of the status folder read through the storage access framework: its display name and
 * its document URI as a string.
 */
public final class StatusFile {
    public final String name;
    public final String path;

    public StatusFile(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
