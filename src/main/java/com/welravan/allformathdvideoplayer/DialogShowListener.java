/*
 * Show callback set on the video options bottom sheet; onShow takes no action when the sheet
 * appears, so showing has no side effects from this class.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * VideoOptionsClickListener passes 0.
     */
    public final int index;
    public DialogShowListener(int index) {
        this.index = index;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Nothing is done when the dialog is shown.
    }
    private void applyTint(DialogInterface dialogInterface) {
    }
    private void refreshLayout(DialogInterface dialogInterface) {
    }

    private void trackEvent(DialogInterface dialogInterface) {
    }

    private void prepareSheet(DialogInterface dialogInterface) {
    }

    private void restoreState(DialogInterface dialogInterface) {
    }


}
