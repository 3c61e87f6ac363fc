/*
 * Pager adapter whose pages come from two parallel lists filled by its owner; getItem and
 * getPageTitle just index them, and getCount follows fragments.
 */
package com.welravan.allformathdvideoplayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The music screen's pages: fragments and titles are filled in matching order by MusicFragment.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists must grow together: getCount uses fragments only, so a missing title makes
     * getPageTitle throw IndexOutOfBoundsException.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for a position that has no fragment yet, so each list entry is
        // handed over once.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Every page counts as changed, so refresh() rebuilds the views of all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Reloads every page (after a song was deleted).
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
