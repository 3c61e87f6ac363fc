/*
 * Click handler that closes the dialog it was built with. The action code picks a switch branch,
 * but every branch, default included, makes the same dismiss call, so any int gives the same
 * result.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * The dialog is held, not created, so the caller sets it up and shows it; this class only
     * closes it.
     */
    public final Dialog dialog;
    /**
     * VideoActionListener passes 0 for the cancel button of the delete dialog.
     */
    public final int action;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                break;

            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            case 5: {
                this.dialog.dismiss();
                break;
            }
            case 6: {
                this.dialog.dismiss();
                break;
            }
            case 7: {
                this.dialog.dismiss();
                break;
            }
            case 8: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
