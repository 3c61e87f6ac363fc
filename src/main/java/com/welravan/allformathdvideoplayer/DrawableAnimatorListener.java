/*
 * Attached to a PlaybackControls animator; only onAnimationEnd is overridden, and kind is fixed at
 * construction.
 */
package com.welravan.allformathdvideoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a PlaybackControls state animation: the icon now rests at the other end, so reversed flips.
 */
public final class DrawableAnimatorListener extends AnimatorListenerAdapter {
    public final PlaybackControls drawable;
    public final int kind;

    public DrawableAnimatorListener(PlaybackControls drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Toggled on every end, so two animations in a row return the flag to its starting value.
        this.drawable.reversed = !this.drawable.reversed;
    }
}
