/*
 * Only accessors, no state; children are addressed by index through getChildView.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

/**
 * Horizontal bounds of a RecyclerView layout manager and its children, used to tell which
 * children are visible: the parent's content start and end, and each child's decorated edges
 * with its margins.
 */
public interface RecyclerBinder {
    View getChildView(int index);

    int getLayoutPaddingLeft();

    int getVisibleWidth();

    int getLeftEdge(View view);

    int getRightEdge(View view);
}
