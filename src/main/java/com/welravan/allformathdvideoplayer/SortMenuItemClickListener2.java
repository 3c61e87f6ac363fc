package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles the sort popup for an album's songs. Each option rebuilds the adapter and attaches it to
 * the owner's recyclerView.
 */
public final class SortMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {
    public final SortMenuClickListener owner;

    public SortMenuItemClickListener2(SortMenuClickListener sortMenuClickListener) {
        this.owner = sortMenuClickListener;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        SortMenuClickListener sortMenuClickListener = this.owner;
        if (itemId == R.id.menu_sort_by_az) {
            ArrayList arrayList = sortMenuClickListener.fragment.songs;
            // A null or empty song list leaves the screen untouched.
            if (arrayList != null && arrayList.size() > 0) {
                AlbumDetailFragment albumDetailFragment = sortMenuClickListener.fragment;
                ArrayList<Song> arrayList2 = albumDetailFragment.songs;
                // The list is sorted in place. Codes 1 and 2 for SortComparator are picked by the
                // A to Z and Z to A items.
                Collections.sort(arrayList2, new SortComparator(1));
                albumDetailFragment.songs = arrayList2;
                AlbumDetailFragment albumDetailFragment2 = sortMenuClickListener.fragment;
                ArrayList arrayList3 = albumDetailFragment2.songs;
                // The new adapter is also published as AppUtils.songAdapter, so shared code
                // reaches the same adapter that is on screen.
                albumDetailFragment2.adapter = new SongAdapter(albumDetailFragment2.getActivity(), arrayList3);
                AlbumDetailFragment albumDetailFragment3 = sortMenuClickListener.fragment;
                AppUtils.songAdapter = albumDetailFragment3.adapter;
                sortMenuClickListener.recyclerView.setAdapter(albumDetailFragment3.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            ArrayList arrayList4 = sortMenuClickListener.fragment.songs;
            if (arrayList4 != null && arrayList4.size() > 0) {
                AlbumDetailFragment albumDetailFragment4 = sortMenuClickListener.fragment;
                ArrayList<Song> arrayList5 = albumDetailFragment4.songs;
                Collections.sort(arrayList5, new SortComparator(2));
                albumDetailFragment4.songs = arrayList5;
                AlbumDetailFragment albumDetailFragment5 = sortMenuClickListener.fragment;
                ArrayList arrayList6 = albumDetailFragment5.songs;
                albumDetailFragment5.adapter = new SongAdapter(albumDetailFragment5.getActivity(), arrayList6);
                AlbumDetailFragment albumDetailFragment6 = sortMenuClickListener.fragment;
                AppUtils.songAdapter = albumDetailFragment6.adapter;
                sortMenuClickListener.recyclerView.setAdapter(albumDetailFragment6.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_date) {
            ArrayList arrayList7 = sortMenuClickListener.fragment.songs;
            if (arrayList7 != null && arrayList7.size() > 0) {
                AlbumDetailFragment albumDetailFragment7 = sortMenuClickListener.fragment;
                // The date option does not sort. It rebinds the list in its current order.
                albumDetailFragment7.adapter = new SongAdapter(albumDetailFragment7.getActivity(), albumDetailFragment7.songs);
                AlbumDetailFragment albumDetailFragment8 = sortMenuClickListener.fragment;
                AppUtils.songAdapter = albumDetailFragment8.adapter;
                sortMenuClickListener.recyclerView.setAdapter(albumDetailFragment8.adapter);
            }
        }
        // Returning false reports the item click as not consumed.
        return false;
    }
}
