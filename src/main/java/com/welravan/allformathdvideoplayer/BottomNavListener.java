/*
 * Switches the main content area between four tabs when a bottom navigation item is tapped. Each
 * branch looks up its fragment by tag. Only when no such fragment exists, or it exists but is not
 * visible, does the branch create a new instance, store it in activity.currentFragment and replace
 * the R.id.add_fragment container with it. Each of these transactions goes on the back stack, so
 * Back returns to the previous tab. Tapping the tab already on screen changes nothing. The folder,
 * music and playlist branches first call AdManager.showAd with a per-tab key, while the video
 * branch shows no ad.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener{
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        MainActivity activity = this.activity;
        if (itemId == R.id.video) {
            // The tag passed to replace must equal the one looked up here, or every tap would add
            // another fragment.
            if (activity.fragmentManager.findFragmentByTag("videolist") == null) {
                activity.currentFragment = new VideoListFragment();

                // commit() is asynchronous, so the fragment becomes findable by tag only after the
                // transaction runs.
                activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "videolist").addToBackStack(null).commit();
            } else {
                Fragment videoListFragment = activity.fragmentManager.findFragmentByTag("videolist");
                // A fragment the manager still knows but is not showing is replaced by a new
                // instance, not brought back.
                if (!videoListFragment.isVisible()) {
                    activity.currentFragment = new VideoListFragment();
                    activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "videolist").addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.folder) {
            // Each tab passes its own key string to AdManager, used as it stands.
            AdManager.showAd(activity, "MainActivity_Folder_Click");
            if (activity.fragmentManager.findFragmentByTag("folderlist") == null) {
                activity.currentFragment = new FolderListFragment();
                activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "folderlist").addToBackStack(null).commit();
            } else {
                Fragment folderListFragment = activity.fragmentManager.findFragmentByTag("folderlist");
                if (!folderListFragment.isVisible()) {
                    activity.currentFragment = new FolderListFragment();
                    activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "folderlist").addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.music) {
            AdManager.showAd(activity, "MainActivity_Music_Click");
            if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
                activity.currentFragment = new MusicFragment();
                activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
            } else {
                Fragment musicFragment = activity.fragmentManager.findFragmentByTag("my_music");
                if (!musicFragment.isVisible()) {
                    activity.currentFragment = new MusicFragment();
                    activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
                }
            }
        } else if (menuItem.getItemId() == R.id.playlist) {
            AdManager.showAd(activity, "MainActivity_Playlish_Click");
            if (activity.fragmentManager.findFragmentByTag("playlist") == null) {
                activity.currentFragment = new PlaylistFragment();
                activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "playlist").addToBackStack(null).commit();
            } else {
                Fragment playlistFragment = activity.fragmentManager.findFragmentByTag("playlist");
                if (!playlistFragment.isVisible()) {
                    activity.currentFragment = new PlaylistFragment();
                    activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "playlist").addToBackStack(null).commit();
                }
            }
        }
        // Returning true tells BottomNavigationView to mark the tapped item as selected.
        return true;
    }
}
