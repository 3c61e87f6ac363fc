/*
 * A Runnable, so the keyboard request can be posted and run later on the view's thread. run
 * fetches the InputMethodManager from the view's context and asks it to show input for the view.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted by ViewBridge.focusView to the view that should receive text; running it shows the soft
 * keyboard for that view. kind tells which caller built it (1 for focusView).
 */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for an ordinary show, not a forced one.
        inputMethodManager.showSoftInput(view, 0);
    }
}
