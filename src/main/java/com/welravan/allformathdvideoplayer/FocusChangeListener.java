/*
 * Hides the soft keyboard from a view when it loses focus, using the owning ListAdapter's host;
 * mode 0 casts the host to FragmentActivity for the fragment variant, other modes call
 * hideKeyboard, and gaining focus does nothing.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final RecyclerView.Adapter owner;

    public FocusChangeListener(int i, RecyclerView.Adapter adapter) {
        this.mode = i;
        this.owner = adapter;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                if (!z) {
                    ListAdapter.hideKeyboardFromFragment(view, (FragmentActivity) ((ListAdapter) this.owner).host);
                    return;
                }
                return;
            default:
                if (!z) {
                    ListAdapter.hideKeyboard(view, ((ListAdapter) this.owner).host);
                    return;
                }
                return;
        }
    }
}
