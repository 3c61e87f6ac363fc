package com.welravan.allformathdvideoplayer;

import android.view.View;


public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 takes a MainActivity target. Modes 1 (MaterialDatePicker's input-mode toggle) and
        // 2 (StyledPlayerControlView's full-screen button) only call library-private members and
        // are left out.
        switch (this.mode) {
            case 0:
                ((MainActivity) this.target).appUpdateManager.completeUpdate();
                return;
            default:
                return;
        }
    }
}
