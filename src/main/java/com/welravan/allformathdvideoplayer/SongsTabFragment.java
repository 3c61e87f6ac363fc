/*
 * Click listener that builds a new PopupMenu on every click, anchored to the shared
 * MainActivity.dShortButton rather than the clicked view, and hands itself to
 * SortMenuClickListener2 so the menu handler can reach this fragment and list.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sort button of an artist's song page: opens the sort menu on MainActivity.dShortButton,
 * handled by SortMenuClickListener2 on that page's list.
 */
public final class SongsTabFragment implements View.OnClickListener {
    public final ArtistDetailFragment artistDetailFragment;
    public final RecyclerView recyclerView;

    public SongsTabFragment(ArtistDetailFragment artistDetailFragment, RecyclerView recyclerView) {
        this.artistDetailFragment = artistDetailFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(artistDetailFragment.getActivity(), MainActivity.dShortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_m_by, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new SortMenuClickListener2(this));
        // show only displays the menu; sorting happens in the item listener.
        popupMenu.show();
    }
}
