/*
 * Forwards window-insets callbacks to static helpers on SearchView: the plain insets callback, and
 * Material's variant that also receives the view's relative padding. The held SearchView goes in
 * as the first argument, and the helper's returned insets are passed straight back.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, WindowInsetsCallback {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // com.welravan.allformathdvideoplayer.WindowInsetsCallback
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder) {
        return SearchView.OooO0oo(this.searchView, view, insetsHolder);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder, ViewUtils.RelativePadding relativePadding) {
        return SearchView.OooO0oO(this.searchView, view, insetsHolder, relativePadding);
    }
}
