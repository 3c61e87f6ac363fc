/*
 * Shows the songs of one album, using the album id and name passed in the fragment arguments. A
 * SongAdapter is bound to a vertical list over the songs field, and the same list is passed to
 * Preconditions2.queryAudio with a selection limited to music rows of that album. The query runs
 * only when the media permissions for the running SDK level are granted. After it, songsCopy takes
 * a snapshot and the count is shown. The fragment then registers itself in AppUtils, replaces the
 * static handler and wires MainActivity's shared sort button to a SortMenuClickListener over the
 * list.
 */
package com.welravan.allformathdvideoplayer;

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

public class AlbumDetailFragment extends Fragment {
    public SongAdapter adapter;
    /**
     * The same list object is handed to the SongAdapter and to queryAudio, so both work on one
     * instance.
     */
    public ArrayList songs = new ArrayList();
    /**
     * Reassigned in onCreateView after the query, so it holds the entries songs had at that point.
     */
    public ArrayList songsCopy = new ArrayList();
    /**
     * Static and replaced on each onCreateView, so the most recently created view owns it.
     */
    public static Handler handler = new Handler();

    public AlbumDetailFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_album_detail, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        TextView textView = (TextView) inflate.findViewById(R.id.albumName);
        // Arguments must be set: without them getArguments() is null and this throws; a missing
        // ALBUM_ID key yields null as the selection argument.
        String string = getArguments().getString("ALBUM_ID");
        String string2 = getArguments().getString("ALBUM_NAME");
        AppUtils.albumDetailFragment = this;
        textView.setText(string2);
        this.adapter = new SongAdapter(getActivity(), this.songs);
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(this.adapter);
        // On API 33 and above all three granular media permissions must be granted; if any is
        // missing the query is skipped and songs keeps whatever it already held.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_IMAGES") == 0 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_VIDEO") == 0 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_AUDIO") == 0) {
                // Keeps only rows flagged as music whose album_id equals the value bound to the ?
                // placeholder.
                Preconditions2.queryAudio(getActivity(), this.songs, "is_music != 0 and album_id =?", new String[]{string});
            }
        } else if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Preconditions2.queryAudio(getActivity(), this.songs, "is_music != 0 and album_id =?", new String[]{string});
        }
        this.songsCopy = new ArrayList();
        this.songsCopy.addAll(this.songs);
        ((TextView) inflate.findViewById(R.id.totalSongs)).setText("Total Songs : " + this.songs.size());
        MainActivity.dShortButton.setVisibility(View.VISIBLE);
        // Messages posted to AlbumDetailFragment.handler from now on are routed through
        // ActionMessageHandler to this instance, mode 0.
        handler = new Handler(new ActionMessageHandler(this, 0));
        MainActivity.dShortButton.setOnClickListener(new SortMenuClickListener(this, recyclerView));
        return inflate;
    }
}
