/*
 * Handles the four sort_by menu items for the folder screen: A to Z and Z to A sort the shared
 * list with SortComparator, size order uses an in-place bubble sort, and date order restores the
 * activity's original list. Each branch ends by building a new ListAdapter and setting it on the
 * recycler view.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Applies the chosen sort to the shared FolderActivity.mediaList list and then rebinds the
 * activity's list. A null or empty list is left alone, and no adapter is built for it.
 */
public final class FolderSortItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FolderSortClickListener owner;

    public FolderSortItemClickListener(FolderSortClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FolderSortClickListener listener = this.owner;
        if (menuItem.getItemId() == R.id.menu_sort_by_az) {
            ArrayList rows = FolderActivity.mediaList;
            if (rows != null && !rows.isEmpty()) {
                // Collections.sort is stable, so rows that compare equal keep their current
                // relative order.
                Collections.sort(FolderActivity.mediaList, new SortComparator(8));
                FolderActivity.mediaList = FolderActivity.mediaList;
                listener.activity.adapter = new ListAdapter((Activity) listener.activity, FolderActivity.mediaList);
                listener.activity.recyclerView.setAdapter(listener.activity.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            ArrayList rows = FolderActivity.mediaList;
            if (rows != null && !rows.isEmpty()) {
                Collections.sort(FolderActivity.mediaList, new SortComparator(9));
                FolderActivity.mediaList = FolderActivity.mediaList;
                listener.activity.adapter = new ListAdapter((Activity) listener.activity, FolderActivity.mediaList);
                listener.activity.recyclerView.setAdapter(listener.activity.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_size) {
            ArrayList rows = FolderActivity.mediaList;
            if (rows != null && !rows.isEmpty()) {
                // Bubble sort into descending size: a pair is swapped when the earlier size is
                // smaller, e.g. sizes 5, 9, 2 become 9, 5, 2 in the first pass and the second pass
                // swaps nothing.
                for (int round = 0; round < FolderActivity.mediaList.size() - 1; round++) {
                    for (int j = 0; j < FolderActivity.mediaList.size() - 1 - round; j++) {
                        if ((float) ((MediaRecord) FolderActivity.mediaList.get(j)).size < ((MediaRecord) FolderActivity.mediaList.get(j + 1)).size) {
                            Collections.swap(FolderActivity.mediaList, j, j + 1);
                        }
                    }
                }
                FolderActivity.mediaList = FolderActivity.mediaList;
                listener.activity.adapter = new ListAdapter((Activity) listener.activity, FolderActivity.mediaList);
                listener.activity.recyclerView.setAdapter(listener.activity.adapter);
            }
        } else if (menuItem.getItemId() == R.id.menu_sort_by_date) {
            ArrayList rows = FolderActivity.mediaList;
            if (rows != null && !rows.isEmpty()) {
                // A fresh list is filled from originalFolders instead of aliasing it, so later
                // in-place sorts of mediaList leave originalFolders in its order.
                FolderActivity.mediaList = new ArrayList<>();
                FolderActivity.mediaList.addAll(listener.activity.originalFolders);
                // A new adapter is created and set, so the recycler view redraws from the
                // reordered list.
                listener.activity.adapter = new ListAdapter((Activity) listener.activity, FolderActivity.mediaList);
                listener.activity.recyclerView.setAdapter(listener.activity.adapter);
            }
        }
        // Returns false for every item, including ids that match no branch.
        return false;
    }
}
