/*
 * Applies the sort chosen for the album screen. The A–Z and Z–A options sort the fragment's songs
 * in place with SortComparator codes 1 and 2. The date option rebuilds songs from songsCopy. Each
 * option then builds a new SongAdapter, stores it on the fragment and in AppUtils.songAdapter, and
 * attaches it to the owner's recycler view. A null or empty list leaves all of this unchanged.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

public final class SortMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {
    public final SortMenuClickListener owner;

    public SortMenuItemClickListener2(SortMenuClickListener sortMenuClickListener) {
        this.owner = sortMenuClickListener;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        SortMenuClickListener sortMenuClickListener = this.owner;
        // A menu id that matches none of the three options changes nothing.
        if (itemId == R.id.menu_sort_by_az) {
            if (sortMenuClickListener.fragment.songs != null && sortMenuClickListener.fragment.songs.size() > 0) {
                ArrayList<Song> songs = sortMenuClickListener.fragment.songs;
                // The sort works in place, so the list the old adapter held is reordered too.
                // songsCopy is left alone, which lets the date option restore the loaded order
                // later.
                Collections.sort(songs, new SortComparator(1));
                sortMenuClickListener.fragment.songs = songs;
                // The new adapter is also published as AppUtils.songAdapter, so shared code
                // reaches the same adapter that is on screen.
                sortMenuClickListener.fragment.adapter = new SongAdapter(sortMenuClickListener.fragment.getActivity(), sortMenuClickListener.fragment.songs);
                AppUtils.songAdapter = sortMenuClickListener.fragment.adapter;
                sortMenuClickListener.recyclerView.setAdapter(sortMenuClickListener.fragment.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            if (sortMenuClickListener.fragment.songs != null && sortMenuClickListener.fragment.songs.size() > 0) {
                ArrayList<Song> songs = sortMenuClickListener.fragment.songs;
                Collections.sort(songs, new SortComparator(2));
                sortMenuClickListener.fragment.songs = songs;
                sortMenuClickListener.fragment.adapter = new SongAdapter(sortMenuClickListener.fragment.getActivity(), sortMenuClickListener.fragment.songs);
                AppUtils.songAdapter = sortMenuClickListener.fragment.adapter;
                sortMenuClickListener.recyclerView.setAdapter(sortMenuClickListener.fragment.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_date) {
            if (sortMenuClickListener.fragment.songs != null && sortMenuClickListener.fragment.songs.size() > 0) {
                // Refills a fresh list from songsCopy, the newest-first order as loaded.
                sortMenuClickListener.fragment.songs = new ArrayList();
                sortMenuClickListener.fragment.songs.addAll(sortMenuClickListener.fragment.songsCopy);
                sortMenuClickListener.fragment.adapter = new SongAdapter(sortMenuClickListener.fragment.getActivity(), sortMenuClickListener.fragment.songs);
                AppUtils.songAdapter = sortMenuClickListener.fragment.adapter;
                sortMenuClickListener.recyclerView.setAdapter(sortMenuClickListener.fragment.adapter);
            }
        }
        // Returns false for every item, including the three it handles.
        return false;
    }
}
