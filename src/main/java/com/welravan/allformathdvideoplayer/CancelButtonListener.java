/*
 * A dialog listener for both events: a button click dismisses the dialog, and a cancel needs no
 * action because the dialog is already closing, so no track choice is ever changed here.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

/**
 * The Cancel button and the cancel (Back, outside tap) of the player's subtitle and audio-track
 * dialogs (kind 0 second player screen, 1 first): the dialog closes and the track choice stays.
 */
public final class CancelButtonListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final int kind;

    public CancelButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Left empty because a cancelled dialog is dismissed by the framework itself.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
