/*
 * One click listener used by many screens, where the kind given to the constructor chooses the
 * action and the type of target it acts on. Kind 0 sends a dialog's button message and then a
 * close message. Several kinds dismiss a dialog or call onBackPressed, and kinds 2 and 12 swap
 * MainActivity's search header back and rebind a full list. Any other kind hands the target to a
 * shared listener that turns its controller's foreground state off. Each branch casts the target
 * unchecked, so it must match its kind.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welravan.allformathdvideoplayer.wp.SelectFolderActivity;
import com.welravan.allformathdvideoplayer.wp.StoryActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 12 have their own branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; a mismatched type throws ClassCastException at
     * click time.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHolder dialog = (DialogHolder) this.target;
                Message msg = null;
                // The clicked view is compared with the three buttons in turn, and only the first
                // match that has a stored message sends one.
                if (view == dialog.firstButton && dialog.firstMessage != null) {
                    // Message.obtain sends a copy, so the stored template stays usable for later
                    // clicks.
                    msg = Message.obtain(dialog.firstMessage);
                } else if (view == dialog.secondButton && dialog.secondMessage != null) {
                    msg = Message.obtain(dialog.secondMessage);
                } else if (view == dialog.thirdButton && dialog.thirdMessage != null) {
                    msg = Message.obtain(dialog.thirdMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Posted on every click, after any button message and even for a button without
                // one, with what 1 and the dialog as obj.
                dialog.handler.obtainMessage(1, dialog.dialog).sendToTarget();
                return;
            case 1:
                ((FolderActivity) target).onBackPressed();
                return;
            case 2:
                // Kinds 2 and 12 both hide the search header and show the normal header before
                // rebinding.
                MainActivity.headerSearchLayout.setVisibility(View.GONE);
                MainActivity.headerLayout.setVisibility(View.VISIBLE);
                // hide the soft keyboard, falling back to a throwaway view when none was clicked
                Activity activity = AppUtils.mainActivity;
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow((view == null ? new View(activity) : view).getWindowToken(), 0);
                // The search header closes before the list is rebound to the shared
                // AppUtils.mediaList.
                FolderListFragment folderListFragment = (FolderListFragment) this.target;
                MediaAdapter mediaAdapter = new MediaAdapter(folderListFragment.getActivity(), AppUtils.mediaList);
                folderListFragment.adapter = mediaAdapter;
                folderListFragment.recyclerView.setAdapter(mediaAdapter);
                return;
            case 3:
                ((NewPvideoActivity) ((ActivityOwner) target).owner).optionsDialog.dismiss();
                return;
            case 4:
                ((PlayerControlClickListener) target).activity.infoDialog.dismiss();
                return;
            case 5:
                ((PlayerControlClickListener) target).activity.volumeDialog.dismiss();
                return;
            case 6:
                ((PvideoActivity) ((ActivityOwner) target).owner).optionsDialog.dismiss();
                return;
            case 7:
                ((ActionClickListener3) target).activity.brightnessDialog.dismiss();
                return;
            case 8:
                ((ActionClickListener3) target).activity.volumeDialog.dismiss();
                return;
            case 9:
                ((RestoreActivity) target).onBackPressed();
                return;
            case 10:
                ((SelectFolderActivity) target).onBackPressed();
                return;
            case 11:
                ((StoryActivity) target).onBackPressed();
                return;
            case 12:
                MainActivity.headerSearchLayout.setVisibility(View.GONE);
                MainActivity.headerLayout.setVisibility(View.VISIBLE);
                VideoListFragment.hideKeyboard(view, AppUtils.mainActivity);
                // The flag is cleared before anything else, so the next close rebinds the existing
                // list instead of reloading, even if this reload is skipped.
                boolean needsRefresh = AppUtils.needsRefresh;
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                if (needsRefresh) {
                    AppUtils.needsRefresh = false;
                    // Without storage permission nothing more happens, and the cleared flag means
                    // this path will not try again.
                    if (!videoListFragment.hasStoragePermission())
                        return;
                    // The progress dialog appears when the cache is empty or null, and only while
                    // the activity exists and is not finishing; with cached videos loadVideos runs
                    // without it.
                    if (AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty()) {
                        if (videoListFragment.getActivity() != null && !videoListFragment.getActivity().isFinishing()) {
                            videoListFragment.progressDialog.show();
                        }
                    } else if (AppUtils.cachedVideos == null && videoListFragment.getActivity() != null && !videoListFragment.getActivity().isFinishing()) {
                        videoListFragment.progressDialog.show();
                    }
                    videoListFragment.loadVideos();
                    return;
                }
                // With no refresh pending, the fragment's own videoList is rebound through a new
                // ListAdapter.
                ListAdapter videoListAdapter = new ListAdapter(videoListFragment.getActivity(), videoListFragment.videoList);
                videoListFragment.adapter = videoListAdapter;
                videoListFragment.recyclerView.setAdapter(videoListAdapter);
                return;
            default:
                // The shared INSTANCE keeps only the last MediaRecord passed in; each later
                // default click overwrites it.
                PlaybackControllerShowDeactivationListener listener = PlaybackControllerShowDeactivationListener.INSTANCE;
                listener.mediaRecord = (MediaRecord) target;
                listener.controller.setForegroundActive(false);
                return;
        }
    }
}
