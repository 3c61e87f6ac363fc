/*
 * Mutable state holder with no logic; both flags start false and gestureHelper starts null.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Expansion state of a search bar: whether it is expanded, whether it is being restored to its
 * collapsed place, and the gesture helper that drags it.
 */
public class SearchBarState {
    public boolean expanded;
    public boolean restoring;
    public GestureState gestureHelper;
}
