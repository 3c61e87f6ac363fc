/*
 * Builds the album grid: inflates the layout and gives the list a three-column GridLayoutManager.
 * It then posts a DelayedAlbumLoader, carrying the list, 4 and false, to a handler on the calling
 * thread 500 ms later.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AlbumsFragment extends Fragment {
    public final ArrayList albums = new ArrayList();
    public MultiViewAdapter adapter;

    public AlbumsFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_top_fragment2_albums, container, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // The layout manager below is set before the 500 ms delay expires, so it is already in
        // place when the loader runs.
        new Handler().postDelayed(new DelayedAlbumLoader(this, recyclerView, 4, false), 500);
        getActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return inflate;
    }
}
