/*
 * Filters a list as the user types in a search box, with mode choosing the screen: 0 uses a
 * FolderActivity, 1 a FolderListFragment and any other value a VideoListFragment held in target.
 * Each edit first refocuses a static searchEditText, then either shows a toast or passes the text
 * to a new ListFilter built on the screen's adapter.
 */
package com.welravan.allformathdvideoplayer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * mode also decides what target is cast to, so a target of the wrong type throws
     * ClassCastException in onTextChanged.
     */
    public final int mode;
    public final Object target;

    public SearchTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void afterFolderTextChanged(Editable editable) {
    }

    private final void afterFolderListTextChanged(Editable editable) {
    }

    private final void afterVideoListTextChanged(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // All three after-change handlers are empty, so nothing happens after an edit.
        switch (mode) {
            case 0:
                afterFolderTextChanged(s);
                break;
            case 1:
                afterFolderListTextChanged(s);
                break;
            default:
                afterVideoListTextChanged(s);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0:
                // Mode 1 and the default both refocus MainActivity.searchEditText; only mode 0
                // uses the folder screen's field.
                FolderActivity.searchEditText.requestFocus();
                return;
            case 1:
                MainActivity.searchEditText.requestFocus();
                return;
            default:
                MainActivity.searchEditText.requestFocus();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
                FolderActivity folderActivity = (FolderActivity) target;
                // With nothing to search, a toast is shown and no filter runs. Mode 0 checks
                // FolderActivity.mediaList, and the other modes check AppUtils.cachedVideos.
                if (FolderActivity.mediaList == null || FolderActivity.mediaList.isEmpty()) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(folderActivity, folderActivity.getResources().getString(R.string.no_found), 0).show();
                } else if (String.valueOf(charSequence).startsWith(" ")) {
                    Toast.makeText(folderActivity, "White Space Not allow !!", 0).show();
                } else {
                    // A new ListFilter is created for each edit, and the first argument differs by
                    // screen: 1 here, 2 for the folder list, 0 for the video list.
                    new ListFilter(1, folderActivity.adapter).filter(charSequence);
                }
                return;
            case 1:
                FolderListFragment folderListFragment = (FolderListFragment) target;
                if (AppUtils.cachedVideos == null || AppUtils.cachedVideos.isEmpty()) {
                    Toast.makeText(folderListFragment.getActivity(), folderListFragment.requireActivity().getResources().getString(R.string.no_found), 0).show();
                } else if (String.valueOf(charSequence).startsWith(" ")) {
                    Toast.makeText(folderListFragment.getActivity(), "White Space Not allow !!", 0).show();
                } else {
                    new ListFilter(2, folderListFragment.adapter).filter(charSequence);
                }
                return;
            default:
                VideoListFragment videoListFragment = (VideoListFragment) target;
                if (AppUtils.cachedVideos == null || AppUtils.cachedVideos.isEmpty()) {
                    Toast.makeText(videoListFragment.getActivity(), videoListFragment.requireActivity().getResources().getString(R.string.no_found), 0).show();
                } else if (String.valueOf(charSequence).startsWith(" ")) {
                    Toast.makeText(videoListFragment.getActivity(), "White Space Not allow !!", 0).show();
                } else {
                    new ListFilter(0, videoListFragment.adapter).filter(charSequence);
                }
        }
    }
}
