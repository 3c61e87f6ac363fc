package com.welravan.allformathdvideoplayer;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * The action code picks which SearchView handler runs; 0 and 1 have their own, and any other value
 * falls through to the default handler.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchView.OooOO0(this.searchView, view);
                return;
            case 1:
                SearchView.OooO0o(this.searchView, view);
                return;
            default:
                SearchView.OooO00o(this.searchView, view);
                return;
        }
    }
}
