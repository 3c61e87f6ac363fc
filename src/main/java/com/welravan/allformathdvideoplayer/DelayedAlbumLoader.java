package com.welravan.allformathdvideoplayer;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by AlbumsFragment: reads the MediaStore albums into fragment.albums (TrackInfo: title =
 * album id, albumName, artist, uri = album art) and shows them in a MultiViewAdapter mode 0 on
 * recyclerView. The adapter's context is this loader, which ActivityOwner kind 0 reads the fragment
 * from. kind and flag are kept as AlbumsFragment passes them; the loader has this one job.
 */
public final class DelayedAlbumLoader implements Runnable {
    public final AlbumsFragment fragment;
    public final RecyclerView recyclerView;
    public final int kind;
    public final boolean flag;

    public DelayedAlbumLoader(AlbumsFragment fragment, RecyclerView recyclerView, int kind, boolean flag) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // The fragment may have left its activity during the delay.
        if (activity == null) {
            return;
        }
        fragment.albums.clear();
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                : "android.permission.READ_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
            String[] projection = {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST};
            Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Audio.Albums.ALBUM + " COLLATE NOCASE ASC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        TrackInfo album = new TrackInfo();
                        album.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
                        album.albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
                        album.artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST));
                        album.uri = Uri.parse("content://media/external/audio/albumart/" + album.title);
                        fragment.albums.add(album);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        MultiViewAdapter adapter = new MultiViewAdapter(0);
        adapter.items = fragment.albums;
        adapter.host = activity;
        adapter.context = this;
        fragment.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
