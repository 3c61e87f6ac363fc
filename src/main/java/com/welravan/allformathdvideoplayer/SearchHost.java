/*
 * Holds the search bar state; null until assigned.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Owner of a search bar whose drag gesture a GestureState tracks.
 */
public class SearchHost {
    public SearchBarState searchBarState;
}
