/*
 * A click listener that dismisses whatever dialog it is attached to, regardless of kind or of
 * which button was pressed.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

/**
 * Negative ("cancel") button of the app's confirmation dialogs: it closes the dialog. kind names
 * the caller (0 saved-status delete, 1 and 4 image viewers, 2 song delete, 3 storage permission).
 */
public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogNegativeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
