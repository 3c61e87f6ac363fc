/*
 * Reacts to scroll state changes of MainActivity.photoRecycler by finding the item the SnapHelper
 * snapped to. When scrolling stops it plays that song if the index changed, scales the item back
 * to full size and rebuilds MainActivity.selectedItems from that song to the end of the list; in
 * any other state it shrinks the item. It reads and writes MainActivity's static fields, so those
 * must be set before scrolling starts.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final Context context;
    public final LinearLayoutManager layoutManager;
    public final SnapHelper snapHelper;

    public SnapScrollListener(LinearLayoutManager layoutManager, SnapHelper snapHelper, Context context) {
        this.layoutManager = layoutManager;
        this.snapHelper = snapHelper;
        this.context = context;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int position;
        try {
            RecyclerView.LayoutManager manager = this.layoutManager;
            // With no snap view, getPosition gets null and throws; the catch below then falls back
            // to position 0.
            position = manager.getPosition(this.snapHelper.findSnapView(manager));
        } catch (NullPointerException e) {
            e.printStackTrace();
            position = 0;
        }
        RecyclerView.ViewHolder holder = MainActivity.photoRecycler.findViewHolderForAdapterPosition(position);
        // No holder means the position is not laid out, so nothing is animated or played.
        if (holder == null) {
            return;
        }
        View itemView = (RelativeLayout) holder.itemView.findViewById(R.id.relative);
        // 0 is RecyclerView.SCROLL_STATE_IDLE: the drag or fling has ended.
        if (newState == 0) {
            // Playing only on a changed index keeps a snap back onto the same item from restarting
            // it.
            if (MainActivity.songIndex != position) {
                MainActivity.songIndex = position;
                MainActivity.playbackController.playSongAt(this.context, MainActivity.songIndex, MainActivity.songList);
            }
            itemView.animate().setDuration(350L).scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).start();
            // Rebuild the selection from the snapped item to the end of the list.
            MainActivity.selectedItems.clear();
            for (int index = MainActivity.songIndex; index <= MainActivity.songList.size() - 1; index++) {
                ArrayList arrayList = MainActivity.selectedItems;
                String title = ((Song) MainActivity.songList.get(index)).title;
                String artist = ((Song) MainActivity.songList.get(index)).artist;
                String album = ((Song) MainActivity.songList.get(index)).album;
                String path = ((Song) MainActivity.songList.get(index)).path;
                String date = ((Song) MainActivity.songList.get(index)).date;
                Long duration = ((Song) MainActivity.songList.get(index)).duration;
                // Each entry is a new Song, so with songIndex 3 in a list of 10 the list holds 7
                // copies, for indices 3 to 9.
                arrayList.add(new Song(title, artist, album, path, date, duration.longValue()));
            }
            return;
        }
        // While dragging or settling the item shrinks to 0.85 over 100 ms.
        itemView.animate().setDuration(100L).scaleX(0.85f).scaleY(0.85f).setInterpolator(new AccelerateInterpolator()).start();
    }
}
