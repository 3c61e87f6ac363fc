/*
 * Handles editor actions on three screens, chosen by kind: kind 0 submits the FolderActivity
 * search, kind 1 hides the keyboard for a FolderListFragment's root view, and any other kind hides
 * it through VideoListFragment.hideKeyboard. Each case acts only on action id 5, and every case
 * returns false.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Cast to FolderActivity, FolderListFragment or VideoListFragment according to kind; a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public SearchEditorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Action id 5 is the "next" IME action.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                if (i == 5) {
                    FolderActivity folderActivity = (FolderActivity) this.target;
                    folderActivity.onSearchSubmitted(folderActivity);
                }
                // Returning false leaves the action unconsumed, so the TextView's default handling
                // still runs.
                return false;
            case 1:
                if (i == 5) {
                    View view = ((FolderListFragment) this.target).rootView;
                    // When the fragment has no root view, a new View made from the main activity
                    // supplies the window token.
                    Activity activity = AppUtils.mainActivity;
                    ((InputMethodManager) activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow((view == null ? new View(activity) : view).getWindowToken(), 0);
                }
                return false;
            default:
                if (i == 5) {
                    VideoListFragment.hideKeyboard(((VideoListFragment) this.target).rootView, AppUtils.mainActivity);
                }
                return false;
        }
    }
}
