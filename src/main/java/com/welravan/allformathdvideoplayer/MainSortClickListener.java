/*
 * On click, shows the sort_by popup anchored to the static MainActivity.dShortButton in the
 * fragment's activity, and hands the chosen item to MainSortItemClickListener. A new popup is
 * built on every click.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class MainSortClickListener implements View.OnClickListener {
    public final FolderListFragment fragment;

    public MainSortClickListener(FolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(this.fragment.getActivity(), MainActivity.dShortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MainSortItemClickListener(this));
        popupMenu.show();
    }
}
