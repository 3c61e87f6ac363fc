/*
 * One object is both the button's click listener and the popup's item listener: onClick builds and
 * shows the menu, and the chosen item sets the global sort mode before the fragment rebuilds its
 * list.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Sort button of the video list: opens the sort_by popup on MainActivity.dShortButton, stores the
 * choice in AppUtils.sortMode (1 A–Z, 2 Z–A, 3 size, 4 date) and lets the fragment re-sort.
 */
public final class DShortClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final VideoListFragment fragment;

    public DShortClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Anchored to MainActivity's static sort button rather than to the clicked view v.
        PopupMenu popupMenu = new PopupMenu(this.fragment.getActivity(), MainActivity.dShortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.menu_sort_by_az) {
            AppUtils.sortMode = 1;
        } else if (id == R.id.menu_sort_by_za) {
            AppUtils.sortMode = 2;
        } else if (id == R.id.menu_sort_by_size) {
            AppUtils.sortMode = 3;
        } else if (id == R.id.menu_sort_by_date) {
            AppUtils.sortMode = 4;
        } else {
            // Unknown items leave sortMode as it was and skip the refresh.
            return false;
        }
        this.fragment.refreshList();
        // Returning false does not undo anything: the mode is already stored and the list
        // refreshed.
        return false;
    }
}
