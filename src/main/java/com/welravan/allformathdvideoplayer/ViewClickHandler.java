package com.welravan.allformathdvideoplayer;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.datepicker.MaterialDatePicker;

public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must match mode: MainActivity for 0, MaterialDatePicker for 1,
        // StyledPlayerControlView otherwise; a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((MainActivity) this.target).appUpdateManager.completeUpdate();
                return;
            case 1:
                MaterialDatePicker.OooO0oO((MaterialDatePicker) this.target, view);
                return;
            default:
                StyledPlayerControlView.OooO0O0((StyledPlayerControlView) this.target, view);
                return;
        }
    }
}
