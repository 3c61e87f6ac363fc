package com.welravan.allformathdvideoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the owning panel's animator and settles the panel's state once an animation finishes.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final PanelView owner;
    public boolean canceled = false;

    public AnimatorEndListener(PanelView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A cancelled animation only resets the flag and leaves the state untouched
        if (this.canceled) {
            this.canceled = false;
            return;
        }
        PanelView p = this.owner;
        // An end value of 0 means the panel finished at 0, so state 0 is applied. Any other end
        // value leaves state 2 and only redraws.
        if (((Float) p.animator.getAnimatedValue()).floatValue() == 0f) {
            p.state = 0;
            p.applyState(0);
        } else {
            p.state = 2;
            p.view.invalidate();
        }
    }
}
