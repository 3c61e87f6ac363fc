package com.welravan.allformathdvideoplayer;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final IndicatorSeekBar seekBar;
    public final float targetOffset;
    public final int index;

    public ProgressAnimationListener(IndicatorSeekBar seekBar, float targetOffset, int index) {
        this.seekBar = seekBar;
        this.targetOffset = targetOffset;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The previous OooOooo is saved into OooOOo0 before it is overwritten.
        seekBar.OooOOo0 = seekBar.OooOooo;
        // For example, with targetOffset 100 and Oooo0OO[index] 40, the difference is positive, so
        // the animated value is subtracted from 100.
        if (targetOffset - seekBar.Oooo0OO[index] > 0)
            seekBar.OooOooo = targetOffset - (float) valueAnimator.getAnimatedValue();
        else
            seekBar.OooOooo = targetOffset + (float) valueAnimator.getAnimatedValue();
        seekBar.OooOOoo(seekBar.OooOooo);
        IndicatorSeekBar.OooO00o(seekBar);
        // The indicator text is refreshed only when OoooOo0 is non-null and Ooooo00 is set.
        if (seekBar.OoooOo0 != null && seekBar.Ooooo00) {
            seekBar.OoooOo0.updateIndicatorText();
            seekBar.OooOo00();
        }
        seekBar.invalidate();
    }
}
