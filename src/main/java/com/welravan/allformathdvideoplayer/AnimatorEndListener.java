package com.welravan.allformathdvideoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the owning panel's animator and settles the panel's state once an animation finishes.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final FastScroller owner;
    public boolean canceled = false;

    public AnimatorEndListener(FastScroller owner) {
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
        FastScroller p = this.owner;
        // An end value of 0 means the panel finished at 0, so animation state 0 is kept and state
        // 0 (hidden) applied. Any other end value leaves animation state 2 and only redraws.
        if (((Float) p.animator.getAnimatedValue()).floatValue() == 0f) {
            p.animationState = 0;
            p.setState(0);
        } else {
            p.animationState = 2;
            p.recyclerView.invalidate();
        }
    }
}
