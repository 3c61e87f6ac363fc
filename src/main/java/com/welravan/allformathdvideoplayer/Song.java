/*
 * Mutable record; the no-argument constructor leaves every field null, including the boxed
 * duration.
 */
package com.welravan.allformathdvideoplayer;

/**
 * One audio track of the music screens, filled from MediaStore by Preconditions2.queryAudio and
 * from the saved queue by HistoryDbHelper. id and albumId are the MediaStore ids as strings (id is
 * saved under SONG_ID); albumArt is the album-art content uri as a string; duration is in ms.
 */
public final class Song {
    public String title;
    public String artist;
    public String album;
    public String path;
    public String date;
    /**
     * Boxed Long, so it can be null; unboxing a null duration throws NullPointerException.
     */
    public Long duration;
    public String id;
    public String albumId;
    /**
     * Built from albumId rather than queried.
     */
    public String albumArt;

    public Song() {
    }

    /**
     * The copy the queue sheet and the carousel snap make of a song: the ids and art stay null.
     */
    public Song(String title, String artist, String album, String path, String date, long duration) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.date = date;
        // The long argument is autoboxed into the Long field.
        this.duration = duration;
    }
}
