/*
 * Opens the album sort popup. A click inflates the sort_m_by menu, and SortMenuItemClickListener2
 * handles the chosen item by reading this object's fragment and recycler view.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

public final class SortMenuClickListener implements View.OnClickListener {
    public final AlbumDetailFragment fragment;
    public final RecyclerView recyclerView;

    public SortMenuClickListener(AlbumDetailFragment albumDetailFragment, RecyclerView recyclerView) {
        this.fragment = albumDetailFragment;
        this.recyclerView = recyclerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The popup anchors to the shared MainActivity.dShortButton, not to the clicked view, so
        // that button must exist before any click.
        PopupMenu popupMenu = new PopupMenu(this.fragment.getActivity(), MainActivity.dShortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_m_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new SortMenuItemClickListener2(this));
        popupMenu.show();
    }
}
