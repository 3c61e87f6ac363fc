/*
 * Same flow as the artist page's sort click, for MediaListFragment2: a fresh PopupMenu per click
 * on the shared sort_m_by menu, with this controller passed on so the item listener can reach the
 * fragment and recyclerView.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sort button of the songs tab: opens the sort menu on MainActivity.dShortButton, handled by
 * SortMenuItemClickListener on this tab's list.
 */
public final class SortMenuController implements View.OnClickListener {
    public final MediaListFragment2 fragment;
    public final RecyclerView recyclerView;

    public SortMenuController(MediaListFragment2 fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        // The anchor is the shared static button, not the view passed to onClick.
        PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), MainActivity.dShortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_m_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new SortMenuItemClickListener(this));
        popupMenu.show();
    }
}
