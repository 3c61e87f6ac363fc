/*
 * Forwards a tap on a dialog list row to DialogParams.itemClickListener with the dialog and row
 * index, then dismisses the dialog unless keepOpenOnClick is set.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams owner;
    public final DialogHolder dialog;

    public DialogItemClickListener(DialogParams dialogParams, DialogHolder dialog) {
        this.owner = dialogParams;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.owner.itemClickListener.onClick(this.dialog.dialog, i);
        // The listener runs first, so it sees the dialog still showing.
        if (!this.owner.keepOpenOnClick) {
            this.dialog.dialog.dismiss();
        }
    }
}
