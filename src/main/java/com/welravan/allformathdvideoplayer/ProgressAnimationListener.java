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
        // The previous thumbX is saved into lastThumbX before it is overwritten.
        seekBar.lastThumbX = seekBar.thumbX;
        // For example, with targetOffset 100 and tickX[index] 40, the difference is positive, so
        // the animated value is subtracted from 100.
        if (targetOffset - seekBar.tickX[index] > 0)
            seekBar.thumbX = targetOffset - (float) valueAnimator.getAnimatedValue();
        else
            seekBar.thumbX = targetOffset + (float) valueAnimator.getAnimatedValue();
        seekBar.updateProgressFromX(seekBar.thumbX);
        seekBar.notifySeeking();
        // The indicator text is refreshed only when indicator is non-null and indicatorShowing is set.
        if (seekBar.indicator != null && seekBar.indicatorShowing) {
            seekBar.indicator.updateIndicatorText();
            seekBar.updateIndicatorPosition();
        }
        seekBar.invalidate();
    }
}
