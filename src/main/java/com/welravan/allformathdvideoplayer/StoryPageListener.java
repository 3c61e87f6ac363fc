/*
 * Page-change listener for StoryActivity that reacts only to page selection by refreshing the
 * pager adapter; scroll callbacks are ignored.
 */
package com.welravan.allformathdvideoplayer;

import androidx.viewpager.widget.ViewPager;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

public final class StoryPageListener implements ViewPager.OnPageChangeListener {
    public final StoryActivity activity;

    public StoryPageListener(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageSelected(int position) {
        // Selecting index 2 always refreshes. Any other page refreshes only while
        // AppUtils.pendingReset is set, and the flag is cleared first so that reset runs once.
        if (position == 2) {
            this.activity.pagerAdapter.refresh();
        } else if (AppUtils.pendingReset) {
            AppUtils.pendingReset = false;
            this.activity.pagerAdapter.refresh();
        }
    }
}
