package com.welravan.allformathdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // SearchView's root view consumes every touch, so none reaches the views behind it.
        return true;
    }
}
