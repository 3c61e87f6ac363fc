/*
 * Holds the state that ScrollHandler reads and writes for the two thumbs: the measured view size,
 * each axis's visibility, position and length, the shown or hidden state and the fade animation.
 */
package com.welravan.allformathdvideoplayer;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll bar thumbs drawn over a RecyclerView. ScrollHandler type 0 recomputes the visibility,
 * position and length of both thumbs on every scroll and moves the scroller between state 0
 * (hidden) and state 1 (visible); setState applies the change.
 */
public abstract class FastScroller {
    public RecyclerView recyclerView;
    /** Size of the RecyclerView. */
    public int viewWidth;
    public int viewHeight;
    /** A thumb is shown only along a side at least this long. */
    public int scrollThreshold;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbPosition;
    public int verticalThumbLength;
    public int horizontalThumbPosition;
    public int horizontalThumbLength;
    /**
     * 0 means hidden and 1 means visible, as passed to setState.
     */
    public int state;
    /** Animates the thumbs in (to 1) and out (to 0); AnimatorEndListener settles the end. */
    public ValueAnimator animator;
    /** State of that animation: 0 when out, 2 when in. */
    public int animationState;

    /**
     * Subclasses decide how a move to 0 or 1 is shown.
     */
    public abstract void setState(int state);
}
