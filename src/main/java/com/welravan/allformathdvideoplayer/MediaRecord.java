/*
 * Mutable holder for one media entry's details; the no-argument constructor sets uri to empty and
 * leaves the other fields at their initial values, so callers such as the status list fill path
 * and name afterwards.
 */
package com.welravan.allformathdvideoplayer;

public final class MediaRecord {
    public String title = "";
    public String path = "";
    public final String uri;
    public String mimeType;
    public String thumbnail;
    public long size;
    public String dateAdded;
    public String name;

    public MediaRecord(String title, String path, String uri, String mimeType, String thumbnail, long size, String dateAdded, Long extra) {
        this.title = title;
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        this.thumbnail = thumbnail;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    public MediaRecord() {
        uri = "";
    }


}
