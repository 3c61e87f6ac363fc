/*
 * Supplies the fragments and tab titles for StoryActivity's pager and makes every page reload when
 * asked. The pager calls getItem only for positions whose fragment is not yet in the
 * FragmentManager, so each fragment is created once per position. refresh and refreshData both go
 * through notifyDataSetChanged, which together with getItemPosition's answer redraws all three
 * pages.
 */
package com.welravan.allformathdvideoplayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

/**
 * The three tabs of StoryActivity: status images, status videos and the saved statuses.
 */
public final class StoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be set before the pager asks for titles, since getPageTitle reads its strings.
     */
    public StoryActivity activity;

    public StoryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StatusImagesFragment();
            case 1:
                return new StatusVideosFragment();
            // Only position 2 reaches here, as getCount is 3.
            default:
                return new MediaListFragment();
        }
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page's view, so each list is read
     * again.
     */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.activity.getString(R.string.wp_tab_images);
            case 1:
                return this.activity.getString(R.string.wp_tab_videos);
            default:
                return this.activity.getString(R.string.wp_tab_saved);
        }
    }

    /**
     * Called when the saved tab is selected, or another tab after a delete.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Called from StoryActivity.onResume after a status was saved.
     */
    public final void refreshData() {
        notifyDataSetChanged();
    }
}
