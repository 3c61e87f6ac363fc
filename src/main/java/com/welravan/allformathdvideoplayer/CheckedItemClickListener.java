/*
 * On a tap in a multi-choice dialog list, copies the row's new checked state into
 * DialogParams.checkedItems when that array exists. It then reports the row index and state, with
 * the dialog, to the multi-choice listener.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class CheckedItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams owner;
    public final ListView listView;
    public final DialogHolder dialog;

    public CheckedItemClickListener(DialogParams dialogParams, ListView alertController$RecycleListView, DialogHolder alertParams) {
        this.owner = dialogParams;
        this.listView = alertController$RecycleListView;
        this.dialog = alertParams;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        boolean[] zArr = this.owner.checkedItems;
        ListView alertController$RecycleListView = this.listView;
        if (zArr != null) {
            // ListView has already toggled the row when this runs, so isItemChecked gives the new
            // state; the array needs at least i+1 entries.
            zArr[i] = alertController$RecycleListView.isItemChecked(i);
        }
        // Called even when checkedItems is null, so multiChoiceListener must be set.
        this.owner.multiChoiceListener.onClick(this.dialog.dialog, i, alertController$RecycleListView.isItemChecked(i));
    }
}
