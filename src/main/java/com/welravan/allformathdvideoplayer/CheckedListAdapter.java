/*
 * Array adapter for a multi-choice dialog list built from plain item texts, each placed in
 * android.R.id.text1 of the given layout. Rows marked true in DialogParams.checkedItems are
 * checked on the ListView as they are drawn.
 */
package com.welravan.allformathdvideoplayer;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final DialogParams owner;
    public final ListView listView;

    public CheckedListAdapter(DialogParams dialogParams, ContextThemeWrapper context, int i, CharSequence[] items, ListView alertController$RecycleListView) {
        super(context, i, android.R.id.text1, items);
        this.owner = dialogParams;
        this.listView = alertController$RecycleListView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] zArr = this.owner.checkedItems;
        // Only sets checks, never clears them: a false entry leaves the ListView's own state for
        // that row as it is.
        if (zArr != null && zArr[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
