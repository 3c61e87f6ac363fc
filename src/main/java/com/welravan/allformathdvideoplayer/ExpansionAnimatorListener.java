/*
 * Tracks one expand or collapse animation of an ExpandableLayout, setting the layout's state as
 * the animation starts and ends.
 */
package com.welravan.allformathdvideoplayer;

import android.animation.Animator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpansionAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final int expandedState;
    public final ExpandableLayout layout;

    public ExpansionAnimatorListener(ExpandableLayout layout, int expandedState) {
        this.layout = layout;
        this.expandedState = expandedState;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * A target of 0 marks the layout state as 1 while running; any other target marks it as 2.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.layout.state = this.expandedState == 0 ? 1 : 2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // After a cancel the final state and expansion are skipped; nothing here resets the flag,
        // so a cancelled listener stays cancelled.
        if (!this.cancelled) {
            int i = this.expandedState;
            this.layout.state = i == 0 ? 0 : 3;
            this.layout.setExpansion(i);
        }
    }
}
