package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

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
                FragmentManagerHelper fragmentManagerHelper = activity.fragmentManager;
                Fragment fragment = activity.currentFragment;
                String str = "videolist";

                // Every branch here, and the music step in StartupRunnable, uses this same
                // transaction sequence. A change to one should be made to all of them.
                androidx.fragment.app.OooO00o aVar = new androidx.fragment.app.OooO00o(fragmentManagerHelper);
                aVar.OooO0o0(R.id.add_fragment, fragment, str);
                aVar.OooO0OO();
                aVar.OooO0oO(false);
            } else {
                Fragment fragment2 = activity.fragmentManager.findFragmentByTag("videolist");
                if (!fragment2.isVisible()) {
                    activity.currentFragment = new VideoListFragment();
                    FragmentManagerHelper fragmentManagerHelper2 = activity.fragmentManager;
                    Fragment fragment3 = activity.currentFragment;
                    String str2 = "videolist";
                    androidx.fragment.app.OooO00o aVar = new androidx.fragment.app.OooO00o(fragmentManagerHelper2);
                    aVar.OooO0o0(R.id.add_fragment, fragment3, str2);
                    aVar.OooO0OO();
                    aVar.OooO0oO(false);
                }
            }
        } else if (menuItem.getItemId() == R.id.folder) {
            // Each tab passes a fixed ad key string, exactly as written.
            AdManager.showAd(activity, "MainActivity_Folder_Click");
            if (activity.fragmentManager.findFragmentByTag("folderlist") == null) {
                activity.currentFragment = new FolderListFragment();
                FragmentManagerHelper fragmentManagerHelper3 = activity.fragmentManager;
                Fragment fragment4 = activity.currentFragment;
                String str3 = "folderlist";
                androidx.fragment.app.OooO00o aVar2 = new androidx.fragment.app.OooO00o(fragmentManagerHelper3);
                aVar2.OooO0o0(R.id.add_fragment, fragment4, str3);
                aVar2.OooO0OO();
                aVar2.OooO0oO(false);
            } else {
                Fragment fragment5 = activity.fragmentManager.findFragmentByTag("folderlist");
                if (!fragment5.isVisible()) {
                    activity.currentFragment = new FolderListFragment();
                    FragmentManagerHelper fragmentManagerHelper4 = activity.fragmentManager;
                    Fragment fragment6 = activity.currentFragment;
                    String str4 = "folderlist";
                    androidx.fragment.app.OooO00o aVar3 = new androidx.fragment.app.OooO00o(fragmentManagerHelper4);
                    aVar3.OooO0o0(R.id.add_fragment, fragment6, str4);
                    aVar3.OooO0OO();
                    aVar3.OooO0oO(false);
                }
            }
        } else if (menuItem.getItemId() == R.id.music) {
            AdManager.showAd(activity, "MainActivity_Music_Click");
            if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
                activity.currentFragment = new MusicFragment();
                FragmentManagerHelper fragmentManagerHelper5 = activity.fragmentManager;
                Fragment fragment7 = activity.currentFragment;
                String str5 = "my_music";
                androidx.fragment.app.OooO00o aVar4 = new androidx.fragment.app.OooO00o(fragmentManagerHelper5);
                aVar4.OooO0o0(R.id.add_fragment, fragment7, str5);
                aVar4.OooO0OO();
                aVar4.OooO0oO(false);
            } else {
                Fragment fragment8 = activity.fragmentManager.findFragmentByTag("my_music");
                if (!fragment8.isVisible()) {
                    activity.currentFragment = new MusicFragment();
                    FragmentManagerHelper fragmentManagerHelper6 = activity.fragmentManager;
                    Fragment fragment9 = activity.currentFragment;
                    String str6 = "my_music";
                    androidx.fragment.app.OooO00o aVar5 = new androidx.fragment.app.OooO00o(fragmentManagerHelper6);
                    aVar5.OooO0o0(R.id.add_fragment, fragment9, str6);
                    aVar5.OooO0OO();
                    aVar5.OooO0oO(false);
                }
            }
        } else if (menuItem.getItemId() == R.id.playlist) {
            AdManager.showAd(activity, "MainActivity_Playlish_Click");
            if (activity.fragmentManager.findFragmentByTag("playlist") == null) {
                activity.currentFragment = new PlaylistFragment();
                FragmentManagerHelper fragmentManagerHelper7 = activity.fragmentManager;
                Fragment fragment10 = activity.currentFragment;
                String str7 = "playlist";
                androidx.fragment.app.OooO00o aVar6 = new androidx.fragment.app.OooO00o(fragmentManagerHelper7);
                aVar6.OooO0o0(R.id.add_fragment, fragment10, str7);
                aVar6.OooO0OO();
                aVar6.OooO0oO(false);
            } else {
                Fragment fragment11 = activity.fragmentManager.findFragmentByTag("playlist");
                if (!fragment11.isVisible()) {
                    activity.currentFragment = new PlaylistFragment();
                    FragmentManagerHelper fragmentManagerHelper8 = activity.fragmentManager;
                    Fragment fragment12 = activity.currentFragment;
                    String str8 = "playlist";
                    androidx.fragment.app.OooO00o aVar7 = new androidx.fragment.app.OooO00o(fragmentManagerHelper8);
                    aVar7.OooO0o0(R.id.add_fragment, fragment12, str8);
                    aVar7.OooO0OO();
                    aVar7.OooO0oO(false);
                }
            }
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected.
        return false;
    }
}
