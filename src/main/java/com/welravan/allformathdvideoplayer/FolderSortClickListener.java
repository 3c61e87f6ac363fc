/*
 * On click, shows the sort_by popup menu anchored to the activity's sortButton, with
 * FolderSortItemClickListener handling the chosen item. A new menu and item listener are built on
 * each click.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class FolderSortClickListener implements View.OnClickListener {
    public final FolderActivity activity;

    public FolderSortClickListener(final FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(this.activity, this.activity.sortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FolderSortItemClickListener(this));
        popupMenu.show();
    }
}
