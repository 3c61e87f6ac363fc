/*
 * A Handler callback whose fixed action code decides what the target object is and what work a
 * message triggers. Apart from the action-host branch, each branch acts only on what == 1, sets
 * what to 0 so the same Message does no work a second time, and returns false so the Handler's own
 * handling still runs. The branches work on static state held by AppUtils, FolderActivity and
 * MainActivity as well as on the target, so that state must be set up before a message arrives.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

import java.util.ArrayList;

public final class ActionMessageHandler implements Handler.Callback {
    /**
     * Selects the branch: 0 album detail, 1 artist detail, 2 folder list, 3 action host, 4 splash,
     * 5 story; any other value is treated as the video list.
     */
    public final int action;
    /**
     * Cast to the class the action code expects; a mismatched pair fails with ClassCastException
     * only when a message arrives.
     */
    public final Object target;

    public ActionMessageHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.action) {
            case 0:
                if (message.what == 1) {
                    message.what = 0;
                    AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.target;
                    ArrayList songs = albumDetailFragment.songs;
                    // pendingPosition must be a valid index into songs. -1 means there is nothing to
                    // remove. The song also leaves the copy that the sort-by-date option restores.
                    if (songs != null && songs.size() > 0 && AppUtils.pendingPosition != -1) {
                        // songs.remove(int) returns the removed song, and that object is then
                        // removed from songsCopy by equals, first match only.
                        albumDetailFragment.songsCopy.remove(albumDetailFragment.songs.remove(AppUtils.pendingPosition));
                        albumDetailFragment.adapter.notifyDataSetChanged();
                    }
                }
                return false;
            case 1:
                if (message.what == 1) {
                    message.what = 0;
                    ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.target;
                    ArrayList songs = artistDetailFragment.songs;
                    if (songs != null && songs.size() > 0 && AppUtils.pendingPosition != -1) {
                        artistDetailFragment.songsCopy.remove(artistDetailFragment.songs.remove(AppUtils.pendingPosition));
                        artistDetailFragment.adapter.notifyDataSetChanged();
                    }
                }
                return false;
            case 2:
                if (message.what == 1) {
                    message.what = 0;
                    // Returns the folder screen to its unsearched state first: content shown,
                    // search text cleared and unfocused.
                    FolderActivity.emptyView.setVisibility(View.GONE);
                    FolderActivity.contentView.setVisibility(View.VISIBLE);
                    FolderActivity folderActivity = (FolderActivity) this.target;
                    folderActivity.updateHeader(folderActivity);
                    FolderActivity.searchEditText.clearFocus();
                    FolderActivity.searchEditText.setText("");
                    // Entries whose path equals AppUtils.filePath are dropped together with the
                    // name at the same index in mediaNames, so both lists must hold the same items
                    // in the same order.
                    for (int i = 0; i < FolderActivity.mediaList.size(); i++) {
                        if (((MediaRecord) FolderActivity.mediaList.get(i)).path.equals(AppUtils.filePath)) {
                            FolderActivity.mediaList.remove(i);
                            folderActivity.mediaNames.remove(i);
                        }
                    }
                    ArrayList mediaList = FolderActivity.mediaList;
                    // A new adapter is built and attached for the list; an empty list shows the empty view.
                    if (mediaList != null) {
                        ListAdapter videoListAdapter = new ListAdapter((Activity) folderActivity, FolderActivity.mediaList);
                        folderActivity.adapter = videoListAdapter;
                        folderActivity.recyclerView.setAdapter(videoListAdapter);
                        if (mediaList.isEmpty()) {
                            FolderActivity.emptyView.setVisibility(View.VISIBLE);
                            FolderActivity.contentView.setVisibility(View.GONE);
                        }
                    }
                }
                return false;
            case 3:
                // Only this branch can return true: what == 1 starts the payload and reports the
                // message as consumed. what == 2 passes the payload to the listener but still
                // returns false, as does any other code.
                boolean handled = true;
                int what = message.what;
                ActionHost actionHost = (ActionHost) this.target;
                if (what == 1) {
                    actionHost.handleStarted((ActionPayload) message.obj);
                } else {
                    if (what == 2) {
                        actionHost.listener.onResult((ActionPayload) message.obj);
                    }
                    handled = false;
                }
                return handled;
            case 4:
                if (message.what == 1) {
                    message.what = 0;
                    // Recording PLAY_OPTION as a user action keeps restored instance state from
                    // restarting playback. After that, queued tasks are dropped and the animator
                    // is cancelled; the drawable state is reset to NONE only while the drawable is
                    // not visible.
                    ((SplashActivity) this.target).animationView.cancelAnimation();
                }
                return false;
            case 5:
                if (message.what == 1) {
                    message.what = 0;
                    StoryActivity storyActivity = (StoryActivity) this.target;
                    // Banners stay hidden while all three ad counters are at most 1. Once any
                    // counter exceeds 1, the flag must read exactly "yes" to show them. Example:
                    // counts 2, 0, 0 with "yes" shows the layout; with "no" it is hidden.
                    if (AppUtils.adStartCount <= 1 && AppUtils.adEndCount <= 1 && AppUtils.adBannerCount <= 1) {
                        storyActivity.adsLayout.setVisibility(View.GONE);
                    } else if (AppUtils.bannerAdsEnabled.equals("yes")) {
                        storyActivity.adsLayout.setVisibility(View.VISIBLE);
                    } else {
                        storyActivity.adsLayout.setVisibility(View.GONE);
                    }
                }
                return false;
            default:
                if (message.what == 1) {
                    message.what = 0;
                    // needsRefresh is a one-shot flag: clearing it first means later what == 1
                    // messages reload nothing until it is set again.
                    if (AppUtils.needsRefresh) {
                        AppUtils.needsRefresh = false;
                        MainActivity.headerSearchLayout.setVisibility(View.GONE);
                        MainActivity.headerLayout.setVisibility(View.VISIBLE);
                        VideoListFragment videoListFragment = (VideoListFragment) this.target;
                        VideoListFragment.hideKeyboard(videoListFragment.rootView, AppUtils.mainActivity);
                        MainActivity.searchEditText.clearFocus();
                        MainActivity.searchEditText.setText("");
                        // Without storage permission nothing reloads. The progress dialog opens
                        // when the cached video list is empty or null, and only while the activity
                        // is attached and not finishing; a non-empty cache reloads with no dialog.
                        if (videoListFragment.hasStoragePermission()) {
                            if (AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty()) {
                                if (videoListFragment.getActivity() != null && !videoListFragment.getActivity().isFinishing()) {
                                    videoListFragment.progressDialog.show();
                                }
                            } else if (AppUtils.cachedVideos == null && videoListFragment.getActivity() != null && !videoListFragment.getActivity().isFinishing()) {
                                videoListFragment.progressDialog.show();
                            }
                            // Runs whenever permission holds, whatever state the cache is in.
                            videoListFragment.loadVideos();
                        }
                    }
                }
                return false;
        }
    }
}
