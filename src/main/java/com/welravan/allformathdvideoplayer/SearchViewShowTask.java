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
        // Action 2 shows the view, 0 focuses the text field and shows the keyboard, 1 clears the
        // focus and hides the keyboard, and any other value requests focus and shows the keyboard
        // if auto-show is on.
        switch (this.action) {
            case 0:
                this.searchView.requestFocusAndShowKeyboard();
                return;
            case 1:
                this.searchView.clearFocusAndHideKeyboard();
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                if (this.searchView.isAutoShowKeyboard()) {
                    this.searchView.requestFocusAndShowKeyboard();
                }
                return;
        }
    }
}
