/*
 * Fills the folder tab. onCreateView sets the shared MainActivity header for this tab, wires its
 * search and sort, and shows folders grouped from AppUtils.cachedVideos. When no scan exists yet,
 * a VideoLoadTask scans in the background and reports back through onSuccess or onError. onResume
 * rescans when AppUtils.needsScan is set and otherwise regroups. Every path ends in reloadFolders,
 * the only place that builds AppUtils.mediaList and a new MediaAdapter.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;

/**
 * The folder tab (tag "folderlist"): the scanned videos grouped by their folder into
 * AppUtils.mediaList, shown by MediaAdapter mode 1. A folder row opens FolderActivity.
 */
public class FolderListFragment extends Fragment implements VideoLoadCallback {
    public View rootView;
    public RecyclerView recyclerView;
    public MediaAdapter adapter;

    /**
     * Groups AppUtils.cachedVideos by parent folder (in scan order), orders the folders by
     * AppUtils.sortMode (1 name A–Z, 2 Z–A, 3 total size, largest first, else scan order) and
     * shows them.
     */
    public final void reloadFolders() {
        ArrayList folders = new ArrayList();
        // Keyed by absolute path, so two folders with the same name stay apart, while the folders
        // list keeps the order in which folders are first seen.
        LinkedHashMap<String, MediaGroup> byPath = new LinkedHashMap<>();
        if (AppUtils.cachedVideos != null) {
            for (Object o : AppUtils.cachedVideos) {
                MediaRecord record = (MediaRecord) o;
                File parent = new File(record.path).getParentFile();
                // A file with no parent goes into a group whose key and name are both the empty
                // string.
                String path = parent == null ? "" : parent.getAbsolutePath();
                MediaGroup group = byPath.get(path);
                if (group == null) {
                    // Example: /sdcard/Movies/a.mp4 and /sdcard/Movies/b.mp4 form one group named
                    // Movies with two entries.
                    group = new MediaGroup(parent == null ? path : parent.getName(), path);
                    byPath.put(path, group);
                    folders.add(group);
                }
                group.entries.add(record);
            }
        }
        int sortMode = AppUtils.sortMode;
        if (sortMode == 1) {
            Collections.sort(folders, (a, b) -> ((MediaGroup) a).name.compareToIgnoreCase(((MediaGroup) b).name));
        } else if (sortMode == 2) {
            Collections.sort(folders, (a, b) -> ((MediaGroup) b).name.compareToIgnoreCase(((MediaGroup) a).name));
        } else if (sortMode == 3) {
            // Comparing b before a puts the largest total first; example: totals of 300 and 500
            // put the 500 folder first.
            Collections.sort(folders, (a, b) -> Long.compare(totalSize((MediaGroup) b), totalSize((MediaGroup) a)));
        }
        AppUtils.mediaList = folders;
        // Every reload creates a new adapter instead of notifying the old one.
        adapter = new MediaAdapter(getActivity(), AppUtils.mediaList);
        recyclerView.setAdapter(adapter);
    }

    private static long totalSize(MediaGroup group) {
        // The sizes are summed into a long, so several large files do not overflow the total.
        long total = 0;
        for (Object o : group.entries) {
            total += ((MediaRecord) o).size;
        }
        return total;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
        // mainActivity may be null, so the bottom tab is checked only when it exists; the static
        // header views are used without a check.
        if (AppUtils.mainActivity != null) {
            AppUtils.mainActivity.bottomNavigation.getMenu().getItem(1).setChecked(true);
        }
        MainActivity.headerSearchLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.addTitleText.setText(requireActivity().getResources().getText(R.string.main_txt2));
        MainActivity.searchDrawerButton.setVisibility(View.VISIBLE);
        MainActivity.layout123.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // ALBUM_GRID picks a two-column grid, as on the video tab.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ALBUM_GRID", false)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        MainActivity.searchDrawerButton.setOnClickListener(new ViewToggleListener(5));
        MainActivity.backButton.setOnClickListener(new ClickHandler(this, 2));
        MainActivity.dShortButton.setVisibility(View.VISIBLE);
        MainActivity.dShortButton.setOnClickListener(new MainSortClickListener(this));
        // Shows the cached scan right away, which is empty before any scan, and onSuccess
        // refreshes it when the task finishes.
        reloadFolders();
        // Without a scan yet (the video tab never loaded), the videos are scanned and regrouped.
        if (AppUtils.cachedVideos == null) {
            // A new single-thread executor for each load; this fragment is passed as the callback.
            Executors.newSingleThreadExecutor().execute(new VideoLoadTask(this, requireActivity()));
        }
        MainActivity.searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 1));
        MainActivity.searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        return rootView;
    }

    /**
     * Back from a folder (or the recycle bin) the folders are regrouped from the scan, which is
     * redone first when a delete or restore asked for it (AppUtils.needsScan, as on the video tab).
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the scan starts, so a second resume does not queue another
        // scan.
        if (AppUtils.needsScan) {
            AppUtils.needsScan = false;
            Executors.newSingleThreadExecutor().execute(new VideoLoadTask(this, requireActivity()));
        } else {
            reloadFolders();
        }
    }

    @Override
    public final void onSuccess(ArrayList arrayList) {
        // The scan may finish after the fragment is detached or before its view exists, and both
        // cases skip the reload.
        if (getActivity() != null && recyclerView != null) {
            reloadFolders();
        }
    }

    @Override
    public final void onError(Exception exception) {
        // A failed scan only logs the trace and leaves the current folders on screen.
        exception.printStackTrace();
    }
}
