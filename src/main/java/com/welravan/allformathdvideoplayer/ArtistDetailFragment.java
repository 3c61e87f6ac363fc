/*
 * Shows the songs of one artist, named by the ARTIST_NAME argument, in a vertical list.
 * onCreateView binds a SongAdapter over the songs list. It then calls Preconditions2.loadSongs
 * with that same list and the selection "artist=?" bound to the name, but only when read
 * permissions are already granted. Afterwards it copies songs into songsCopy, shows the count,
 * publishes the fragment in AppUtils.artistDetailFragment and gives itself and the RecyclerView to
 * the sort button's listener.
 */
package com.welravan.allformathdvideoplayer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ArtistDetailFragment  extends Fragment {

    /**
     * Static, so one handler is shared by every instance; each onCreateView replaces it with one
     * whose callback is an ActionMessageHandler bound to the newest fragment.
     */
    public static Handler handler = new Handler();
    public SongAdapter adapter;

    /**
     * The same list object goes to the adapter and to loadSongs; the sort listener may later swap
     * in another list.
     */
    public ArrayList songs = new ArrayList();
    /**
     * Snapshot in load order, which the date sort option copies back into songs.
     */
    public ArrayList songsCopy = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_detail, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // getArguments() is null for a fragment created without arguments, which would throw here.
        String artistName = getArguments().getString("ARTIST_NAME");

        AppUtils.artistDetailFragment = this;
        adapter = new SongAdapter(getActivity(), songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // API 33 and up need all three media permissions. If any is missing, nothing is loaded and
        // nothing is requested, so songs stays empty and the count shows 0.
        if (Build.VERSION.SDK_INT >= 33) {
            int stora = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES);
            int video = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_VIDEO);
            int audio = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_MEDIA_AUDIO);
            if (stora == PackageManager.PERMISSION_GRANTED &&
                    video == PackageManager.PERMISSION_GRANTED &&
                    audio == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted
                // Call a function to load songs
                Preconditions2.loadSongs(getActivity(), songs, "artist=?", new String[]{artistName});

            }
        } else {
            // Below API 33, both storage permissions must already be granted.
            int permissionStatus = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionStatus2 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionStatus == PackageManager.PERMISSION_GRANTED &&
                    permissionStatus2 == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted
                // Call a function to load songs
                Preconditions2.loadSongs(getActivity(), songs, "artist=?", new String[]{artistName});

            }

        }

        // Make a backup copy of songs list
        songsCopy = new ArrayList();
        // Taken after loading, so it holds the loaded songs in their original order.
        songsCopy.addAll(songs);

        TextView totalSongs = rootView.findViewById(R.id.totalSongs);
        // For example, 12 loaded songs display "Total Songs : 12".
        totalSongs.setText("Total Songs : " + songs.size());

        MainActivity.dShortButton.setVisibility(View.VISIBLE);

        Handler.Callback callback = new ActionMessageHandler(ArtistDetailFragment.this, 1);
        handler = new Handler(callback);

        // Add a click listener to the sort icon
        MainActivity.dShortButton.setOnClickListener(new SongsTabFragment(ArtistDetailFragment.this, recyclerView));

        return rootView;
    }


}
