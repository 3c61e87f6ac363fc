/*
 * Holds a gesture's start and current touch coordinates, touch slop, and drag and animation flags
 * for the search bar owned by the host. reset ends a drag, and if an animation was running it
 * collapses the bar and flags it as restoring.
 */
package com.welravan.allformathdvideoplayer;

public final class GestureState {
    public boolean animating;
    public float currentY;
    public boolean dragging;
    public final SearchHost host;
    public float startY;
    public float touchSlop;
    public float currentX;
    public float startX;

    public GestureState(SearchHost searchHost) {
        this.host = searchHost;
    }

    public final void reset() {
        if (this.dragging) {
            this.dragging = false;
            if (this.animating) {
                SearchBarState searchBarState = this.host.searchBarState;
                // The helper's drag flag is cleared only when the bar was expanded; expanded and
                // restoring are set in both cases.
                if (searchBarState.expanded) {
                    searchBarState.gestureHelper.dragging = false;
                }
                searchBarState.expanded = false;
                searchBarState.restoring = true;
                this.animating = false;
            }
        }
    }
}
