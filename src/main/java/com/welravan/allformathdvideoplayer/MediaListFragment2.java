package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The songs tab of the music screen: every MediaStore music track in a SongAdapter. The shared sort
 * button sorts this list (SortMenuController); originalItems keeps the load order for "by date".
 */
public class MediaListFragment2 extends Fragment {
    public ArrayList items = new ArrayList();
    public ArrayList originalItems = new ArrayList();
    public SongAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_fragment1_songs, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        items = new ArrayList();
        adapter = new SongAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The same permissions the album and artist pages check before they query.
        boolean granted;
        if (Build.VERSION.SDK_INT >= 33) {
            granted = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_AUDIO") == 0;
        } else {
            granted = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
        }
        if (granted) {
            Preconditions2.queryAudio(getActivity(), items, "is_music != 0", null);
        }
        originalItems = new ArrayList();
        originalItems.addAll(items);
        MainActivity.dShortButton.setOnClickListener(new SortMenuController(this, recyclerView));
        return rootView;
    }
}
