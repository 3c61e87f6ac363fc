/*
 * Dialog dismiss listener tagged with a kind code chosen by the caller; onDismiss ignores both the
 * dialog and the kind.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener{
    public DismissListener(int kind) {
        this.kind = kind;

    }

    /**
     * Set once by the constructor; any int is accepted.
     */
    public final int kind;


    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Nothing happens on dismiss, whatever the kind
    }


    private void dismissStepTwo(DialogInterface dialogInterface) {
    }

    private void dismissStepThree(DialogInterface dialogInterface) {
    }


    private void dismissStepFour(DialogInterface dialogInterface) {
    }

    private void dismissStepOne(DialogInterface dialogInterface) {
    }
}
