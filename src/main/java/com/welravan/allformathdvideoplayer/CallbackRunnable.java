package com.welravan.allformathdvideoplayer;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs one of two callbacks on target, picked by type; target must match the class that type
 * expects.
 */
public final class CallbackRunnable implements Runnable {
    public final int value;
    public final Object target;
    // selects which callback run() performs
    public final int type;

    public CallbackRunnable(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            // Type 0 reports a font retrieval failure, with value as its argument.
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
