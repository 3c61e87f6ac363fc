package com.welravan.allformathdvideoplayer;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

// Orders nodes by the top, left, bottom and right edges of their bounds;
// horizontal edges compare mirrored when reversed.
public final class RectOrderComparator implements Comparator {
    /**
     * Reused by every compare call, so one instance must not serve two sorts at once.
     */
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final boolean reversed;
    public final Tagged source;

    public RectOrderComparator(boolean reversed, Tagged source) {
        this.reversed = reversed;
        this.source = source;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both elements must be AccessibilityNodeInfoCompat nodes, or the cast fails; each is
        // compared by its bounds in its parent.
        Rect rect = firstRect;
        ((AccessibilityNodeInfoCompat) first).getBoundsInParent(rect);
        Rect otherRect = secondRect;
        ((AccessibilityNodeInfoCompat) second).getBoundsInParent(otherRect);
        int top = rect.top;
        int otherTop = otherRect.top;
        // Top is the primary key. A node at top 10 sorts before one at top 20 whatever their other
        // edges.
        if (top < otherTop) {
            return -1;
        }
        if (top > otherTop) {
            return 1;
        }
        int left = rect.left;
        int otherLeft = otherRect.left;
        if (left < otherLeft) {
            // Only the horizontal edges flip. When reversed, left 10 against left 20 returns 1, so
            // the node farther right sorts first.
            return this.reversed ? 1 : -1;
        }
        if (left > otherLeft) {
            return this.reversed ? -1 : 1;
        }
        int bottom = rect.bottom;
        int otherBottom = otherRect.bottom;
        if (bottom < otherBottom) {
            return -1;
        }
        if (bottom > otherBottom) {
            return 1;
        }
        int right = rect.right;
        int otherRight = otherRect.right;
        if (right < otherRight) {
            return this.reversed ? 1 : -1;
        }
        if (right > otherRight) {
            return this.reversed ? -1 : 1;
        }
        // Returns 0 only when all four edges match.
        return 0;
    }
}
