/*
 * Handles the sort popup for the song list of owner.artistDetailFragment. The menu_sort_by_az and
 * menu_sort_by_za items sort songs in place with SortComparator modes 3 and 4. The
 * menu_sort_by_date item instead rebuilds songs from songsCopy. Each branch acts only when songs
 * is non-null and non-empty, then builds a fresh SongAdapter over songs, stores it in the fragment
 * and in AppUtils.songAdapter, and sets it on owner.recyclerView.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

public final class SortMenuClickListener2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies both the fragment whose lists are sorted and the RecyclerView that gets the new
     * adapter.
     */
    public final SongsTabFragment owner;

    public SortMenuClickListener2(final SongsTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_sort_by_az) {
            if (this.owner.artistDetailFragment.songs != null && this.owner.artistDetailFragment.songs.size() > 0) {
                final ArrayList list = this.owner.artistDetailFragment.songs;
                // Collections.sort reorders the fragment's own list object, not a copy.
                Collections.sort(list, new SortComparator(3));
                this.owner.artistDetailFragment.songs = list;
                // A new adapter is set in place of the old one instead of reusing it.
                this.owner.artistDetailFragment.adapter = new SongAdapter(this.owner.artistDetailFragment.getActivity(), this.owner.artistDetailFragment.songs);
                AppUtils.songAdapter = this.owner.artistDetailFragment.adapter;
                this.owner.recyclerView.setAdapter(AppUtils.songAdapter);
            }
        }
        else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            if (this.owner.artistDetailFragment.songs != null && this.owner.artistDetailFragment.songs.size() > 0) {
                final ArrayList list = this.owner.artistDetailFragment.songs;
                Collections.sort(list, new SortComparator(4));
                this.owner.artistDetailFragment.songs = list;
                this.owner.artistDetailFragment.adapter = new SongAdapter(this.owner.artistDetailFragment.getActivity(), this.owner.artistDetailFragment.songs);
                AppUtils.songAdapter = this.owner.artistDetailFragment.adapter;
                this.owner.recyclerView.setAdapter(AppUtils.songAdapter);
            }
        }
        else if (menuItem.getItemId() == R.id.menu_sort_by_date && this.owner.artistDetailFragment.songs != null && this.owner.artistDetailFragment.songs.size() > 0) {
            // A fresh list, so later in-place sorts reorder songs without disturbing the songsCopy
            // snapshot.
            this.owner.artistDetailFragment.songs = new ArrayList();
            this.owner.artistDetailFragment.songs.addAll(this.owner.artistDetailFragment.songsCopy);
            this.owner.artistDetailFragment.adapter = new SongAdapter(this.owner.artistDetailFragment.getActivity(), this.owner.artistDetailFragment.songs);
            AppUtils.songAdapter = this.owner.artistDetailFragment.adapter;
            this.owner.recyclerView.setAdapter(AppUtils.songAdapter);
        }
        // Returns false whether or not an item was handled.
        return false;
    }
}
