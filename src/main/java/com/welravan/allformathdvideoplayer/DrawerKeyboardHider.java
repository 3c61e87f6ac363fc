/*
 * Hides the soft keyboard whenever the navigation drawer finishes opening; the other drawer
 * callbacks do nothing.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerKeyboardHider implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public DrawerKeyboardHider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View view) {
    }

    @Override
    public final void onDrawerOpened(View view) {
        Activity activity = this.activity;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // getCurrentFocus returns null when nothing in the window has focus, so a new View is used
        // to avoid a NullPointerException on getWindowToken.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        // A flags value of 0 puts no extra conditions on hiding the keyboard.
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
    }

    @Override
    public final void onDrawerStateChanged(int state) {
    }
}
