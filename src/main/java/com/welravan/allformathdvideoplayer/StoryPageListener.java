package com.welravan.allformathdvideoplayer;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

public final class StoryPageListener implements PageChangeListener {
    public final StoryActivity activity;

    public StoryPageListener(StoryActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Page 2 always refreshes the adapter. Any other page refreshes only when pendingReset is set,
     * and clears the flag first so the next selection does not refresh again.
     */
    @Override // com.welravan.allformathdvideoplayer.PageChangeListener
    public final void onPageSelected(int i) {
        StoryActivity storyActivity = this.activity;
        if (i == 2) {
            storyActivity.pagerAdapter.refresh();
        } else if (AppUtils.pendingReset) {
            AppUtils.pendingReset = false;
            storyActivity.pagerAdapter.refresh();
        }
    }
}
