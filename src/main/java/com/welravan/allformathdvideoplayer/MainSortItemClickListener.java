/*
 * Maps each sort_by menu item to a code in the static AppUtils.sortMode and asks the fragment to
 * reload its folders; no list is sorted here.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

public final class MainSortItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainSortClickListener owner;

    public MainSortItemClickListener(MainSortClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainSortClickListener listener = this.owner;
        if (menuItem.getItemId() == R.id.menu_sort_by_az) {
            // Codes run 1 to 4 for A to Z, Z to A, size and date; sortMode is set before
            // reloadFolders, so the reload already sees the new value.
            AppUtils.sortMode = 1;
            listener.fragment.reloadFolders();
        } else if (menuItem.getItemId() == R.id.menu_sort_by_za) {
            AppUtils.sortMode = 2;
            listener.fragment.reloadFolders();
        } else if (menuItem.getItemId() == R.id.menu_sort_by_size) {
            AppUtils.sortMode = 3;
            listener.fragment.reloadFolders();
        } else if (menuItem.getItemId() == R.id.menu_sort_by_date) {
            AppUtils.sortMode = 4;
            listener.fragment.reloadFolders();
        }
        return false;
    }
}
