/*
 * Only onPageSelected is overridden. The scroll and state callbacks keep
 * SimpleOnPageChangeListener's empty defaults.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages of the music screen: the shared sort button sorts only the songs tab (page 0), so it shows
 * there and hides on the albums and artists pages.
 */
public final class MusicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
        // GONE, unlike INVISIBLE, also frees the button's layout space on the other pages.
        MainActivity.dShortButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
