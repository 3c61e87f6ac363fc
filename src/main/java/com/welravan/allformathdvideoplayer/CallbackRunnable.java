/*
 * Runs one of two deferred callbacks chosen by type. Type 0 reports a font retrieval failure with
 * value as the reason; any other type sets a side sheet's state to value.
 */
package com.welravan.allformathdvideoplayer;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class CallbackRunnable implements Runnable {
    public final int value;
    /**
     * Must be a ResourcesCompat.FontCallback when type is 0 and a SideSheetBehavior otherwise, or
     * the cast in run() throws ClassCastException.
     */
    public final Object target;
    // selects which callback run() performs
    public final int type;

    /**
     * Parameter order (value, type, target) differs from field order, so callers pass the int
     * payload first.
     */
    public CallbackRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            // Any other type settles the side sheet behaviour to state value.
            default:
                ((SideSheetBehavior) this.target).setState(this.value);
                return;
        }
    }
}
