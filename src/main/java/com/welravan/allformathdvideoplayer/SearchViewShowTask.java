package com.welravan.allformathdvideoplayer;

import com.google.android.material.search.SearchView;

public final class SearchViewShowTask implements Runnable {
    public final int action;
    public final SearchView searchView;

    public SearchViewShowTask(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 2 shows the view, 0 and 1 call other SearchView helpers, and any other value
        // requests focus and shows the keyboard if needed.
        switch (this.action) {
            case 0:
                SearchView.OooO0Oo(this.searchView);
                return;
            case 1:
                SearchView.OooO0o0(this.searchView);
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
