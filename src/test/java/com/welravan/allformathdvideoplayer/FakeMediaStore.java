package com.welravan.allformathdvideoplayer;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests (Robolectric has none): provider "media" over an SQLite table
 * of files, with the video, audio, image, file and download views, albums and artists, and the
 * delete request that the system asks the user to confirm.
 */
public class FakeMediaStore extends ContentProvider {
    static FakeMediaStore instance;
    private SQLiteDatabase db;
    /** The rows of the last delete request, deleted when the test confirms it. */
    final List<Uri> pendingDelete = new ArrayList<>();

    static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        instance = this;
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _data TEXT,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER,"
                + " resolution TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, is_music INTEGER,"
                + " relative_path TEXT)");
        return true;
    }

    /** A video file of this size in dir, listed as the scanner would list it. */
    Uri addVideo(File dir, String name, long durationMs, int sizeBytes) {
        File file = write(dir, name, sizeBytes);
        ContentValues v = common(file, "video/mp4", 3);
        v.put("duration", durationMs);
        v.put("resolution", "1280x720");
        return insertRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** A music file of this artist and album. */
    Uri addAudio(File dir, String name, String title, String artist, String album, long durationMs) {
        File file = write(dir, name, 2048);
        ContentValues v = common(file, "audio/mpeg", 2);
        v.put("title", title);
        v.put("duration", durationMs);
        v.put("artist", artist);
        v.put("album", album);
        v.put("is_music", 1);
        return insertRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Each added file is a second older than the one before, so the store's date order (and the
     *  app's list order, which reads it backwards) does not depend on when the seconds tick. */
    private static long clock = System.currentTimeMillis();

    private static ContentValues common(File file, String mime, int mediaType) {
        ContentValues v = new ContentValues();
        String name = file.getName();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.substring(0, name.lastIndexOf('.')));
        v.put("mime_type", mime);
        v.put("_size", file.length());
        clock -= 1000;
        long now = clock;
        v.put("date_added", now / 1000);
        v.put("date_modified", now / 1000);
        v.put("datetaken", now);
        return v;
    }

    static File write(File dir, String name, int sizeBytes) {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[sizeBytes]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    private Uri insertRow(Uri base, ContentValues values) {
        return getContext().getContentResolver().insert(base, values);
    }

    /** Which rows a URI names: the media type of its view and, for an item URI, its id. */
    private static String[] where(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String clause = "1";
        if (segments.contains("video")) {
            clause = "media_type = 3";
        } else if (segments.contains("audio")) {
            clause = "media_type = 2";
        } else if (segments.contains("images")) {
            clause = "media_type = 1";
        } else if (segments.contains("downloads")) {
            clause = "relative_path LIKE 'Download%'";
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            clause += " AND _id = " + last;
        }
        return new String[]{clause};
    }

    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.contains("video") ? 3 : segments.contains("audio") ? 2 : segments.contains("images") ? 1 : 0;
    }

    private static String and(String base, String selection) {
        return selection == null || selection.isEmpty() ? base : base + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("albums")) {
            return db.rawQuery("SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs FROM files"
                    + " WHERE media_type = 2 GROUP BY album_id", null);
        }
        if (segments.contains("artists")) {
            return db.rawQuery("SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                    + " COUNT(*) AS number_of_tracks FROM files WHERE media_type = 2 GROUP BY artist_id", null);
        }
        return db.query("files", projection, and(where(uri)[0], selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        if (!v.containsKey("_data") && v.containsKey("relative_path") && v.containsKey("_display_name")) {
            // The store places a new item at its relative path under shared storage.
            v.put("_data", new File(Environment.getExternalStoragePublicDirectory(v.getAsString("relative_path")),
                    v.getAsString("_display_name")).getAbsolutePath());
        }
        if (!v.containsKey("media_type")) {
            v.put("media_type", mediaType(uri));
        }
        if (v.getAsInteger("media_type") == 0 && v.containsKey("_display_name")) {
            // A download is also listed in the view of its kind, known by its mime type or name.
            String mime = v.containsKey("mime_type") ? v.getAsString("mime_type") : android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(v.getAsString("_display_name")));
            v.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2
                    : mime.startsWith("video/") ? 3 : 0);
        }
        if (v.containsKey("artist")) {
            v.put("artist_id", Math.abs(v.getAsString("artist").hashCode() % 100000));
        }
        if (v.containsKey("album")) {
            v.put("album_id", Math.abs(v.getAsString("album").hashCode() % 100000));
        }
        long id = db.insert("files", null, v);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", and(where(uri)[0], selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, and(where(uri)[0], selection), args);
    }

    /** The file of an item (opened for writing after an insert, as apps do with openOutputStream). */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        try (Cursor c = db.query("files", new String[]{"_data"}, where(uri)[0], null, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** MediaStore.createDeleteRequest: keeps the rows and answers with the confirmation's intent. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        pendingDelete.clear();
        android.content.ClipData clip = extras.getParcelable("clip_data", android.content.ClipData.class);
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDelete.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allowed the last delete request: the files and their rows are gone. */
    void confirmDelete() {
        for (Uri uri : pendingDelete) {
            try (Cursor c = db.query("files", new String[]{"_data"}, where(uri)[0], null, null, null, null)) {
                while (c.moveToNext()) {
                    new File(c.getString(0)).delete();
                }
            }
            db.delete("files", where(uri)[0], null);
        }
        pendingDelete.clear();
    }
}
