package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Switches the main container between the four tabs. Each tab's fragment is found by its own tag.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener{
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        MainActivity activity = this.activity;
        // The video tab shows no ad. The other three call AdManager.showAd before switching.
        if (itemId == R.id.video) {
            // A new fragment is added when the tag is absent, or when the tagged fragment exists
            // but is not visible. A visible one stays, so tapping the current tab changes nothing.
            if (activity.fragmentManager.findFragmentByTag("videolist") == null) {
                activity.currentFragment = new VideoListFragment();
                FragmentManager fragmentManagerHelper = activity.fragmentManager;
                Fragment fragment = activity.currentFragment;
                String str = "videolist";

                // Every branch here, and the music step in StartupRunnable, uses this same
                // transaction sequence. A change to one should be made to all of them.
                fragmentManagerHelper.beginTransaction().replace(R.id.add_fragment, fragment, str).addToBackStack(null).commit();
            } else {
                Fragment fragment2 = activity.fragmentManager.findFragmentByTag("videolist");
                if (!fragment2.isVisible()) {
                    activity.currentFragment = new VideoListFragment();
                    FragmentManager fragmentManagerHelper2 = activity.fragmentManager;
                    Fragment fragment3 = activity.currentFragment;
                    String str2 = "videolist";
                    fragmentManagerHelper2.beginTransaction().replace(R.id.add_fragment, fragment3, str2).addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.folder) {
            // Each tab passes a fixed ad key string, exactly as written.
            AdManager.showAd(activity, "MainActivity_Folder_Click");
            if (activity.fragmentManager.findFragmentByTag("folderlist") == null) {
                activity.currentFragment = new FolderListFragment();
                FragmentManager fragmentManagerHelper3 = activity.fragmentManager;
                Fragment fragment4 = activity.currentFragment;
                String str3 = "folderlist";
                fragmentManagerHelper3.beginTransaction().replace(R.id.add_fragment, fragment4, str3).addToBackStack(null).commit();
            } else {
                Fragment fragment5 = activity.fragmentManager.findFragmentByTag("folderlist");
                if (!fragment5.isVisible()) {
                    activity.currentFragment = new FolderListFragment();
                    FragmentManager fragmentManagerHelper4 = activity.fragmentManager;
                    Fragment fragment6 = activity.currentFragment;
                    String str4 = "folderlist";
                    fragmentManagerHelper4.beginTransaction().replace(R.id.add_fragment, fragment6, str4).addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.music) {
            AdManager.showAd(activity, "MainActivity_Music_Click");
            if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
                activity.currentFragment = new MusicFragment();
                FragmentManager fragmentManagerHelper5 = activity.fragmentManager;
                Fragment fragment7 = activity.currentFragment;
                String str5 = "my_music";
                fragmentManagerHelper5.beginTransaction().replace(R.id.add_fragment, fragment7, str5).addToBackStack(null).commit();
            } else {
                Fragment fragment8 = activity.fragmentManager.findFragmentByTag("my_music");
                if (!fragment8.isVisible()) {
                    activity.currentFragment = new MusicFragment();
                    FragmentManager fragmentManagerHelper6 = activity.fragmentManager;
                    Fragment fragment9 = activity.currentFragment;
                    String str6 = "my_music";
                    fragmentManagerHelper6.beginTransaction().replace(R.id.add_fragment, fragment9, str6).addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.playlist) {
            AdManager.showAd(activity, "MainActivity_Playlish_Click");
            if (activity.fragmentManager.findFragmentByTag("playlist") == null) {
                activity.currentFragment = new PlaylistFragment();
                FragmentManager fragmentManagerHelper7 = activity.fragmentManager;
                Fragment fragment10 = activity.currentFragment;
                String str7 = "playlist";
                fragmentManagerHelper7.beginTransaction().replace(R.id.add_fragment, fragment10, str7).addToBackStack(null).commit();
            } else {
                Fragment fragment11 = activity.fragmentManager.findFragmentByTag("playlist");
                if (!fragment11.isVisible()) {
                    activity.currentFragment = new PlaylistFragment();
                    FragmentManager fragmentManagerHelper8 = activity.fragmentManager;
                    Fragment fragment12 = activity.currentFragment;
                    String str8 = "playlist";
                    fragmentManagerHelper8.beginTransaction().replace(R.id.add_fragment, fragment12, str8).addToBackStack(null).commit();
                }
            }
        }
        // Returning true tells BottomNavigationView to mark the tapped item as selected.
        return true;
    }
}
