/*
 * Music screen of the main activity. On view creation it registers itself in AppUtils and resets
 * the shared MainActivity header views. It then builds a three-page ViewPager (MediaListFragment2,
 * AlbumsFragment, ArtistsFragment) whose tabs are drawn in a custom font. TabPagerAdapter's
 * parallel fragments and titles lists supply the pages. onActivityResult shows the delete toast,
 * refreshes the pager and sends message 1 to the static handler of any attached album or artist
 * detail fragment.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class MusicFragment extends Fragment {
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        Toast.makeText(this.getActivity(), this.requireActivity().getResources().getString(R.string.delete_toast), 0).show();
        this.pagerAdapter.refresh();
        // Each handler gets its own new Message with what = 1, and only while its fragment is
        // non-null and still added.
        if (AppUtils.albumDetailFragment != null && AppUtils.albumDetailFragment.isAdded()) {
            Message message = new Message();
            message.what = 1;
            AlbumDetailFragment.handler.sendMessage(message);
        }
        if (AppUtils.artistDetailFragment != null && AppUtils.artistDetailFragment.isAdded()) {
            Message message = new Message();
            message.what = 1;
            ArtistDetailFragment.handler.sendMessage(message);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.music_fragment, viewGroup, false);
        // The static reference is overwritten on every view creation, so it points at the newest
        // instance.
        AppUtils.musicFragment = this;


        // Menu item at index 2 is checked in the bottom navigation; this step is skipped while no
        // MainActivity is registered in AppUtils.
        if (AppUtils.mainActivity != null) {
            AppUtils.mainActivity.bottomNavigation.getMenu().getItem(2).setChecked(true);
        }
        // When the alternate header is visible, the selected paths are cleared and the headers
        // swapped back. The video list adapter is then notified so it rebinds with the emptied
        // selection.
        if(MainActivity.header2Layout.getVisibility()==View.VISIBLE){
            AppUtils.selectedPaths.clear();
            MainActivity.header2Layout.setVisibility(View.GONE);
            MainActivity.headerLayout.setVisibility(View.VISIBLE);
            AppUtils.videoListFragment.adapter.notifyDataSetChanged();
        }
        MainActivity.addTitleText.setText(this.requireActivity().getResources().getText(R.string.main_txt3));
        MainActivity.searchDrawerButton.setVisibility(View.GONE);
        MainActivity.headerSearchLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.layout123.setVisibility(View.GONE);
        ViewPager viewPager = (ViewPager)view.findViewById(R.id.viewPager_id);
        ((MainActivity)this.getActivity()).setupToolbar((Toolbar)view.findViewById(R.id.toolbar));
        this.setHasOptionsMenu(true);

        // Fragments and titles are appended in matching order. Index 0 pairs MediaListFragment2
        // with music_txt1, 1 pairs AlbumsFragment with music_txt2, and 2 pairs ArtistsFragment
        // with music_txt3.
        this.pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager());
        this.pagerAdapter.fragments.add(new MediaListFragment2());
        this.pagerAdapter.titles.add(this.requireActivity().getResources().getString(R.string.music_txt1));
        this.pagerAdapter.fragments.add(new AlbumsFragment());
        this.pagerAdapter.titles.add(this.requireActivity().getResources().getString(R.string.music_txt2));
        this.pagerAdapter.fragments.add(new ArtistsFragment());
        this.pagerAdapter.titles.add(this.requireActivity().getResources().getString(R.string.music_txt3));
        this.tabLayout = (TabLayout)view.findViewById(R.id.tablayout);

        this.tabLayout.setupWithViewPager(viewPager);
        // With three pages the farthest page is two away, so a limit of 3 keeps all three
        // fragments alive while tabs are switched.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(this.pagerAdapter);
        MainActivity.dShortButton.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new MusicPageChangeListener());

        ViewGroup vg, vgtab;

        // The TabLayout's first child holds one view per tab. Each tab view's TextView children
        // get the nexa_reguler font, and a null font result leaves their typeface unchanged.
        vg = (ViewGroup) this.tabLayout.getChildAt(0);
        int tabsCount2 = vg.getChildCount();

        for (int j = 0; j < tabsCount2; j++) {
            // Grab the individual tab
            vgtab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgtab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                // Iterate over its children and pick the TextViews
                View tabViewChild = vgtab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    // And finally, set the typeface on it
                    Typeface face = ResourcesCompat.getFont(requireActivity(), R.font.nexa_reguler);
                    if (face != null) {
                        ((TextView) tabViewChild).setTypeface(face);
                    }
                }
            }
        }

        return view;
    }
}
