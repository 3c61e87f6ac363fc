/*
 * Shows every artist from the device's audio MediaStore in a four-column grid. onCreateView builds
 * a MultiViewAdapter whose items field is the fragment's own artists list and attaches it to the
 * RecyclerView. Only when the media permissions are already granted does it call loadArtists,
 * which refills that same list from MediaStore.Audio.Artists sorted by name without regard to
 * case. Because adapter.items references the list object itself, the rows loaded after attaching
 * are the rows the adapter holds. Last, adapter.context is set to a ViewBridge bound to this
 * fragment.
 */
package com.welravan.allformathdvideoplayer;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ArtistsFragment extends Fragment {

    public MultiViewAdapter adapter;
    /**
     * Final, so the reference given to adapter.items never changes; loadArtists clears and refills
     * it in place.
     */
    public final ArrayList<ArtistEntry> artists = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_fragment3_artists, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        adapter = new MultiViewAdapter(1);
        // items and host are plain fields assigned after construction, not constructor arguments.
        adapter.items = artists;
        adapter.host = getActivity();

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Without the required permissions nothing is requested here and the grid stays empty.
        if (Build.VERSION.SDK_INT >= 33) {
            int video = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES);
            int valid = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_VIDEO);
            int download = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_AUDIO);
            if (video == PackageManager.PERMISSION_GRANTED &&
                    valid == PackageManager.PERMISSION_GRANTED &&
                    download == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted
                // Call a function to load artists
                loadArtists();
            }
        } else {
            int video = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int valid = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (video == PackageManager.PERMISSION_GRANTED &&
                    valid == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted
                // Call a function to load artists
                loadArtists();
            }
        }


        adapter.context = new ViewBridge(this, 3);


        return rootView;
    }

    /**
     * Clears first, so repeated calls replace the rows rather than appending duplicates; a null
     * cursor leaves the list empty.
     */
    private void loadArtists() {
        artists.clear();

        ContentResolver contentResolver = getActivity().getContentResolver();
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        // NOCASE puts "abba" before "Beatles", whereas plain byte order would put uppercase "B"
        // first.
        String sortOrder = MediaStore.Audio.Artists.ARTIST + " COLLATE NOCASE ASC";

        // A null projection returns every column of the artists table.
        Cursor cursor = contentResolver.query(uri, null, null, null, sortOrder);


        if (cursor != null) {
            // moveToFirst is false for an empty result, so no rows are added.
            if (cursor.moveToFirst()) {
                do {
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
                    String number_of_albums = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
                    ArtistEntry artistEntry = new ArtistEntry();
                    artistEntry.name = artist;
                    // Kept as the cursor's text, for example "3", not parsed to a number.
                    artistEntry.albumCount = number_of_albums;
                    artists.add(artistEntry);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

}
