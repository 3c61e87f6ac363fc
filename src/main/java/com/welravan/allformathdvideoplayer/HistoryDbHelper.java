/*
 * Owns history.db through SQLiteOpenHelper: onCreate makes both tables the first time the database
 * opens, and version 1 has no upgrade steps. The queue goes to play_queue and back: saveQueue
 * rewrites it inside one transaction, and loadQueue reads it back by position into new Song
 * objects. saveSongList writes nothing; it refills a list in place from the stored queue.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The music database history.db (version 1): recent_history, the songs played (PlaybackController
 * inserts a row per played song), and play_queue, the play queue that MainActivity.songList is
 * loaded from on the next start.
 */
public final class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        this(context, "history.db", null, 1);
    }

    /**
     * This form takes any name, factory and version; the one-argument form fixes history.db and
     * version 1.
     */
    public HistoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recent_history (songName TEXT, album_id TEXT, song_id TEXT, songData TEXT,"
                + " artistName TEXT, time_played INTEGER)");
        db.execSQL("CREATE TABLE play_queue (position INTEGER, title TEXT, artist TEXT, album TEXT, path TEXT,"
                + " date TEXT, duration INTEGER, song_id TEXT, album_id TEXT, album_art TEXT)");
    }

    /**
     * Empty, so raising the version would open the old tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the saved queue with the songs of list, in their order.
     */
    public void saveQueue(ArrayList list) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share one transaction, so a failure partway leaves the
        // earlier queue whole instead of half written.
        db.beginTransaction();
        try {
            db.delete("play_queue", null, null);
            for (int i = 0; i < list.size(); i++) {
                Song song = (Song) list.get(i);
                ContentValues values = new ContentValues();
                // position stores the list index, so ordering by position in loadQueue restores
                // this order; for example [A, B] stores A at 0 and B at 1.
                values.put("position", i);
                values.put("title", song.title);
                values.put("artist", song.artist);
                values.put("album", song.album);
                values.put("path", song.path);
                values.put("date", song.date);
                values.put("duration", song.duration);
                values.put("song_id", song.id);
                values.put("album_id", song.albumId);
                values.put("album_art", song.albumArt);
                db.insert("play_queue", null, values);
            }
            // Without this mark, endTransaction rolls everything back, the delete included.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Makes songList the saved queue: it is cleared and refilled from play_queue, so after
     * saveQueue(list) it holds the songs of list.
     */
    public void saveSongList(ArrayList songList) {
        // Clearing first means a list that already holds songs ends up equal to the stored queue,
        // with no duplicates.
        songList.clear();
        loadQueue(songList);
    }

    /**
     * Appends the saved queue, in order, to songList.
     */
    public void loadQueue(ArrayList songList) {
        // With null selection and null columns every row and column is read, and each column is
        // then found by name.
        Cursor cursor = getReadableDatabase().query("play_queue", null, null, null, null, null, "position");
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                song.artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                song.album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                song.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                song.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                // duration takes null when the column is NULL instead of becoming 0.
                song.duration = cursor.isNull(durationColumn) ? null : cursor.getLong(durationColumn);
                song.id = cursor.getString(cursor.getColumnIndexOrThrow("song_id"));
                song.albumId = cursor.getString(cursor.getColumnIndexOrThrow("album_id"));
                song.albumArt = cursor.getString(cursor.getColumnIndexOrThrow("album_art"));
                songList.add(song);
            }
        } finally {
            // Closed in finally, so a missing-column exception does not leave the cursor open.
            cursor.close();
        }
    }
}
