package com.welravan.allformathdvideoplayer;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * The action code picks which SearchView handler runs: 0 is the back button (hide), 1 the clear
 * button (clear the text, then focus it and show the keyboard if auto-show is on), and any other
 * value the search bar (show).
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
                this.searchView.hide();
                return;
            case 1:
                this.searchView.clearText();
                if (this.searchView.isAutoShowKeyboard()) {
                    this.searchView.requestFocusAndShowKeyboard();
                }
                return;
            default:
                this.searchView.show();
                return;
        }
    }
}
