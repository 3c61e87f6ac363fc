/*
 * Handles the three sort choices of a popup menu over the song list held by the controller's
 * fragment. The A-Z and Z-A choices sort the fragment's item list with SortComparator, using codes
 * 17 and 18. The date choice replaces the list with a fresh copy of originalItems. Each choice
 * then builds a new SongAdapter from the resulting list, stores it on the fragment and in
 * AppUtils.songAdapter, and sets it on the controller's RecyclerView. A null or empty list leaves
 * everything as it was.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

public final class SortMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Gives access to the fragment whose items and adapter are replaced and to the RecyclerView
     * that shows them.
     */
    public final SortMenuController controller;

    public SortMenuItemClickListener(SortMenuController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_sort_by_az) {
            ArrayList items = this.controller.fragment.items;
            if (items != null && items.size() > 0) {
                // This is the same list object as fragment.items, so Collections.sort reorders the
                // fragment's list in place and the reassignment below stores the same reference.
                ArrayList sortedItems = this.controller.fragment.items;
                Collections.sort(sortedItems, new SortComparator(17));
                this.controller.fragment.items = sortedItems;
                SortMenuController menuController = this.controller;
                // A new adapter is built for the reordered list. It is also published to
                // AppUtils.songAdapter so both places refer to the adapter being shown.
                menuController.fragment.adapter = new SongAdapter(menuController.fragment.getActivity(), this.controller.fragment.items);
                SongAdapter adapter = AppUtils.songAdapter = this.controller.fragment.adapter;
                this.controller.recyclerView.setAdapter(adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            ArrayList items = this.controller.fragment.items;
            // As in the A-Z branch, a null or empty list skips both the sort and the adapter swap.
            if (items != null && items.size() > 0) {
                ArrayList sortedItems = this.controller.fragment.items;
                Collections.sort(sortedItems, new SortComparator(18));
                this.controller.fragment.items = sortedItems;
                SortMenuController menuController = this.controller;
                menuController.fragment.adapter = new SongAdapter(menuController.fragment.getActivity(), this.controller.fragment.items);
                SongAdapter adapter = AppUtils.songAdapter = this.controller.fragment.adapter;
                this.controller.recyclerView.setAdapter(adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_date) {
            ArrayList items = this.controller.fragment.items;
            if (items != null && items.size() > 0) {
                // A new list is filled from originalItems, so originalItems itself is never the
                // list that the A-Z and Z-A choices sort in place.
                this.controller.fragment.items = new ArrayList();
                SortMenuController menuController = this.controller;
                menuController.fragment.items.addAll(menuController.fragment.originalItems);
                SortMenuController adapterController = this.controller;
                adapterController.fragment.adapter = new SongAdapter(adapterController.fragment.getActivity(), this.controller.fragment.items);
                SongAdapter adapter = AppUtils.songAdapter = this.controller.fragment.adapter;
                this.controller.recyclerView.setAdapter(adapter);
            }
        }
        // Returning false reports the click as not consumed by this listener, whichever choice was
        // made.
        return false;
    }
}
