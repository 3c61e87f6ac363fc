package com.welravan.allformathdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch goes to SearchView; its result decides whether the event is consumed.
        return SearchView.OooO(view, motionEvent);
    }
}
