/*
 * Displays the MediaRecord entries of AppUtils.cachedVideos in the order set by AppUtils.sortMode.
 * When the cache is null or empty, after an activity result, or when AppUtils.needsScan is set, it
 * reloads the entries from storage. onCreateView builds the list, header listeners and a progress
 * dialog, then either calls refreshList on the cache or, with storage permission, shows the dialog
 * and calls loadVideos. Loading runs a VideoLoadTask on a new single-thread executor, with a
 * TypedWrapper callback that holds this fragment; onResume uses a ConfigParser callback instead.
 * State is shared through static fields of AppUtils and MainActivity.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * Shows the cached videos in a RecyclerView. It publishes itself as AppUtils.videoListFragment and
 * writes to MainActivity's static header views, so those views must be set before onCreateView
 * runs.
 */
public class VideoListFragment extends Fragment {


    public View rootView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public ArrayList videoList;
    public ProgressDialog progressDialog;
    public static android.os.Handler handler;

    static {
        // Created when the class is first initialized, on that thread's looper. All instances
        // share this field, and each onCreateView replaces it with a handler driven by
        // ActionMessageHandler.
        handler = new android.os.Handler();
    }

    public static void hideKeyboard(View view, MainActivity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null view is replaced by a new View that is not attached, so getWindowToken can still
        // be called on something.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    // Bubble sort by size, largest first.
    public final ArrayList sortItemsDescending() {
        ArrayList items = videoList;
        int size = items.size();
        // Each pass swaps adjacent items when the left one is smaller, so the smallest remaining
        // item sinks to the end. For example, sizes [2,5,3] become [5,2,3] and then [5,3,2] in the
        // first pass. The sort works in place on videoList, so the returned list is that same
        // object.
        for (int step = 0; step < size - 1; step++) {
            for (int i = 0; i < size - 1 - step; i++) {
                if (((float) ((MediaRecord) items.get(i)).size) < ((MediaRecord) items.get(i + 1)).size) {
                    Collections.swap(items, i, i + 1);
                }
            }
        }
        return items;
    }

    public final boolean hasStoragePermission() {
        // On API 33 and above, all three READ_MEDIA permissions must report 0
        // (PERMISSION_GRANTED); one denial returns false. Below API 33, both the read and the
        // write storage permissions are required.
        if (Build.VERSION.SDK_INT >= 33) {
            int imagesPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_IMAGES");
            int videoPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_VIDEO");
            int audioPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_AUDIO");
            if (imagesPermission == 0 && videoPermission == 0 && audioPermission == 0) {
                return true;
            }
            return false;
        }
        int readPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (readPermission == 0 && writePermission == 0) {
            return true;
        }
        return false;
    }


    public final void refreshList() {
        // Copies the cache into a new list, so sorting reorders only this fragment's list and not
        // AppUtils.cachedVideos. The MediaRecord objects themselves are shared.
        videoList = new ArrayList();
        videoList.addAll(AppUtils.cachedVideos);
        int sm = AppUtils.sortMode;
        // Modes 1 and 2 sort with SortComparator codes 20 and 19, and mode 3 sorts by size,
        // largest first. Any other mode keeps the cached order.
        if (sm == 1) {
            if (videoList != null && videoList.size() > 0) {
                Collections.sort(videoList, new SortComparator(20));
            }
        } else if (sm == 2) {
            if (videoList != null && videoList.size() > 0) {
                Collections.sort(videoList, new SortComparator(19));
            }
        } else if (sm == 3) {
            if (videoList != null && videoList.size() > 0) {
                videoList = sortItemsDescending();
            }
        } else if (AppUtils.sortMode == 4) {
            if (videoList != null) {
                videoList.size();
            }
        }


        // A new adapter is built on each refresh, replacing the one the RecyclerView held.
        adapter = new ListAdapter(getActivity(), videoList);
        recyclerView.setAdapter(adapter);


    }

    public final void loadVideos() {
        // Loads only when the host is MainActivity; otherwise nothing happens. Each call starts a
        // fresh executor thread.
        if (getActivity() instanceof MainActivity) {
            FragmentActivity activity = getActivity();
            TypedWrapper callback = new TypedWrapper(this, 22);
            Executors.newSingleThreadExecutor().execute(new VideoLoadTask(callback, activity));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The toast and the favourite cleanup run for every result, because requestCode,
        // resultCode and the intent are never read.
        Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();

        DeletedItemsStore.getFavorites(getActivity());
        // Drops favourites whose path matches AppUtils.lastPath (the deleted video), ignoring case.
        // The list is fetched again on each check.
        for (int i = 0; i < DeletedItemsStore.getFavorites(getActivity()).size(); i++) {
            if (DeletedItemsStore.getFavorites(getActivity()).get(i).path.equalsIgnoreCase(AppUtils.lastPath)) {
                DeletedItemsStore.removeFavorite(i, getActivity());
            }
        }
        // A lastPosition other than -1 clears the search box and rescans storage, but only if
        // permission is held.
        if (AppUtils.lastPosition != -1) {
            MainActivity.searchEditText.setText("");
            if (hasStoragePermission()) {
                // The dialog shows when the cache is non-null but empty, or when it is null and an
                // activity is attached. In both cases the activity must not be finishing. A cache
                // that already has entries gets no dialog, yet loadVideos still runs.
                boolean showDialog = AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty();
                if (showDialog) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                } else {
                    boolean cacheMissing = AppUtils.cachedVideos == null && getActivity() != null;
                    if (!cacheMissing) {
                    } else if (!getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                }
                loadVideos();
            }
        }
        // The selection sets are cleared and the flag is reset before the reload, so the same flag
        // does not trigger again. If this block and the lastPosition block both apply, loadVideos
        // runs twice.
        if (AppUtils.needsRefresh) {
            AppUtils.selectedItems.clear();
            AppUtils.selectedPaths.clear();
            AppUtils.needsRefresh = false;
            if (hasStoragePermission()) {
                boolean showDialog = AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty();
                if (showDialog) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                } else {
                    boolean cacheMissing = AppUtils.cachedVideos == null && getActivity() != null;
                    if (!cacheMissing) {
                    } else if (!getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                }
                loadVideos();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
        AppUtils.videoListFragment = VideoListFragment.this;
        // The main activity may not be set yet; when it is, the first bottom-navigation item is
        // marked as the current one.
        if (AppUtils.mainActivity != null) {
            AppUtils.mainActivity.bottomNavigation.getMenu().getItem(0).setChecked(true);
        }
        MainActivity.headerSearchLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.addTitleText.setText(requireActivity().getResources().getText(R.string.main_txt1));
        MainActivity.searchDrawerButton.setVisibility(View.VISIBLE);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);


        MainActivity.layout123.setVisibility(View.VISIBLE);
        // The ALBUM_GRID preference, false by default, picks a two-column grid or a vertical list.
        // It is read only here, so a change shows on the next onCreateView.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ALBUM_GRID", false)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }


        // The progressDialog is created here, so the show() calls in this method and in
        // onActivityResult depend on onCreateView having run first.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        ActionMessageHandler callback = new ActionMessageHandler(this, 6);
        // Replaces the shared static handler, so messages sent through VideoListFragment.handler
        // now go to ActionMessageHandler bound to this fragment.
        handler = new android.os.Handler(callback);


        MainActivity.searchDrawerButton.setOnClickListener(new ViewToggleListener(5));
        MainActivity.backButton.setOnClickListener(new ClickHandler(this, 12));
        MainActivity.dShortButton.setVisibility(View.VISIBLE);
        MainActivity.dShortButton.setOnClickListener(new DShortClickListener(this));
        // A non-empty cache is shown at once through refreshList with no rescan. A null or empty
        // cache triggers a load, but only with storage permission; without it, no adapter is set.
        if (AppUtils.cachedVideos != null) {
            if (AppUtils.cachedVideos.size() == 0) {
                if (this.hasStoragePermission()) {
                    boolean showDialog = AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty();
                    if (showDialog) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            progressDialog.show();
                        }
                    } else {
                        boolean cacheMissing = AppUtils.cachedVideos == null && getActivity() != null;
                        if (!cacheMissing) {
                        } else if (!getActivity().isFinishing()) {
                            progressDialog.show();
                        }
                    }
                    loadVideos();
                }
            } else {
                refreshList();
            }
        } else {
            if (this.hasStoragePermission()) {
                boolean showDialog = AppUtils.cachedVideos != null && AppUtils.cachedVideos.isEmpty();
                if (showDialog) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                } else {
                    boolean cacheMissing = AppUtils.cachedVideos == null && getActivity() != null;
                    if (!cacheMissing) {
                    } else if (!getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                }
                loadVideos();
            }
        }

        // The search box gets an editor-action listener and a text watcher, both bound to this
        // fragment. Each onCreateView adds another text watcher to the same static
        // MainActivity.searchEditText.
        MainActivity.searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 2));
        MainActivity.searchEditText.addTextChangedListener(new SearchTextWatcher(this, 2));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // skipNextResume absorbs exactly one resume. needsScan is cleared before the permission
        // check, so a scan request is dropped when permission is missing or the host is not
        // MainActivity.
        if (AppUtils.skipNextResume) {
            AppUtils.skipNextResume = false;
        } else if (AppUtils.needsScan) {
            AppUtils.needsScan = false;
            if (hasStoragePermission() && (getActivity() instanceof MainActivity)) {
                // This dialog is local and goes to the ConfigParser callback, separate from the
                // progressDialog field used by loadVideos.
                ProgressDialog progress = new ProgressDialog(getActivity());
                progress.setMessage("please wait...");
                progress.setCancelable(false);
                progress.show();
                FragmentActivity activity = getActivity();
                ConfigParser callback = new ConfigParser(16, this, progress);
                Executors.newSingleThreadExecutor().execute(new VideoLoadTask(callback, activity));
            }
        }
    }
}
