/*
 * Plain mutable state with no behaviour; the insets code reads and writes these fields directly,
 * and the views and rectangles start null until that code creates them.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The parts of an AppCompat window delegate that MultiRoleAdapter's insets role reads and updates:
 * the action mode bar placed below the status bar, the status guard view drawn behind it, and
 * the decor content (subDecor) they live in.
 */
public final class DecorDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    /** Created hidden once the action mode bar needs a top margin. */
    public View statusGuard;
    /** When true the action mode overlays the content, so the insets keep their top. */
    public boolean overlayActionMode;
    /** Scratch rectangles, created on first use. */
    public Rect tempRect;
    /**
     * A second scratch rectangle, so two can be held at once without allocating during an insets
     * pass.
     */
    public Rect tempRect2;
}
