/*
 * Static helpers with no state: openFolder wraps a document-tree uri in a StatusFolder, and
 * queryAudio reads MediaStore audio rows into Song objects; loadSongs simply forwards to
 * queryAudio.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;

/**
 * App helpers: the storage-access-framework listing of the WhatsApp status folder, and the audio
 * queries of the music screens.
 */
public final class Preconditions2 {

    /**
     * Opens the document tree granted for the status folder (saved under pathUWPvideo).
     */
    public static StatusFolder openFolder(Context context, Uri treeUri) {
        // treeUri must be a document-tree uri, such as one returned by the folder picker, for
        // fromTreeUri to build the tree view.
        return new StatusFolder(DocumentFile.fromTreeUri(context, treeUri));
    }

    /**
     * Appends the MediaStore audio rows matching selection (values as ? parameters) to songs as
     * Song objects, newest first. A null cursor leaves songs as it is.
     */
    public static void queryAudio(Context context, ArrayList songs, String selection, String[] selectionArgs) {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Eight columns, each read back by name below, so their order here does not matter.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION};
        // A null selection matches every audio row; sorting by DATE_ADDED descending puts the
        // newest tracks first.
        Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs,
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // The finally block closes the cursor even when getColumnIndexOrThrow throws for a missing
        // column.
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                // The numeric id is kept as text, so 57 becomes "57".
                song.id = String.valueOf(id);
                song.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                song.artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                song.albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                song.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // MediaStore keeps DATE_ADDED in seconds; it is stored here as its text form.
                song.date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                song.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // Album art is not queried; its uri is built from the album id, so album id 12
                // gives the album-art prefix followed by 12.
                song.albumArt = "content://media/external/audio/albumart/" + song.albumId;
                // Rows are appended, never merged, so running the query twice on one list
                // duplicates its songs.
                songs.add(song);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The artist page's query: the same as queryAudio.
     */
    public static void loadSongs(Context context, ArrayList songs, String selection, String[] selectionArgs) {
        queryAudio(context, songs, selection, selectionArgs);
    }
}
