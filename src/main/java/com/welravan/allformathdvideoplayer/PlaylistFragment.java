/*
 * Shows the favourites held by DeletedItemsStore in a list or two-column grid, sorted by a saved
 * mode. onCreateView adjusts shared header views on MainActivity, reads the sort mode and layout
 * preference, attaches a VideoListAdapter2 and fills it through refreshList. onResume calls
 * refreshList again, so the list follows store changes. The sorted rows pass through the static
 * videoList, shared by every instance, before being copied into the adapter's own list.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistFragment extends Fragment {
    public static ArrayList videoList = new ArrayList();
    public FragmentActivity activity;
    public VideoListAdapter2 adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public int savedPosition;
    public int sortMode;
    public View rootView;

    /**
     * Does nothing once detached, since the store is read through getActivity().
     */
    public final void refreshList() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        DeletedItemsStore.getFavorites(getActivity());
        int size = DeletedItemsStore.getFavorites(getActivity()).size();
        // An empty store shows the empty view and returns. The adapter
        // keeps its old rows behind the hidden list.
        if (size == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // videoList is rebuilt from a fresh read of the store each time, so sorting or reversing
        // never stacks across calls.
        videoList.clear();
        videoList.addAll(DeletedItemsStore.getFavorites(getActivity()));
        // Modes 1 and 2 sort with a SortComparator built with 11 or 12; mode 3 sorts by size.
        if (this.sortMode == 1) {
            if (videoList != null && videoList.size() > 0) {
                ArrayList items = videoList;
                Collections.sort(items, new SortComparator(11));
                videoList = items;
            }
        } else if (this.sortMode == 2) {
            if (videoList != null && videoList.size() > 0) {
                ArrayList items = videoList;
                Collections.sort(items, new SortComparator(12));
                videoList = items;
            }
        } else {
            if (this.sortMode == 3 && videoList != null && videoList.size() > 0) {
                // Sort by size, largest first
                ArrayList items = videoList;
                // Bubble sort that swaps neighbours whose left size is smaller: sizes [5, 9, 2]
                // become [9, 5, 2] in the first pass, and the second pass changes nothing.
                for (int i = 0; i < items.size() - 1; i++) {
                    for (int j = 0; j < items.size() - 1 - i; j++) {
                        if ((float) ((MediaRecord) items.get(j)).size < ((MediaRecord) items.get(j + 1)).size) {
                            Collections.swap(items, j, j + 1);
                        }
                    }
                }
                videoList = items;
            } else {
                // Every other mode, including 0 and 4, shows the store's order reversed; the list
                // can't be empty here because an empty store returned early.
                if (this.sortMode == 4 && videoList != null && videoList.size() > 0) {
                    Collections.reverse(videoList);
                } else {
                    Collections.reverse(videoList);
                }
            }
        }
        // Writes straight into the adapter's items list instead of calling a setter, then signals
        // range changes followed by a full refresh.
        VideoListAdapter2 videoListAdapter2 = this.adapter;
        ArrayList newItems = videoList;
        if (newItems == null) {
            newItems = new ArrayList();
        }
        int newSize = newItems.size();
        ArrayList currentItems = videoListAdapter2.items;
        if (newSize != 0) {
            currentItems.clear();
            currentItems.addAll(newItems);
            videoListAdapter2.notifyItemRangeRemoved(0, newSize);
            videoListAdapter2.notifyItemRangeInserted(0, newItems.size());
            videoListAdapter2.notifyDataSetChanged();
        } else {
            currentItems.clear();
            videoListAdapter2.notifyItemRangeInserted(0, newItems.size());
            videoListAdapter2.notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        refreshList();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_play_list, viewGroup, false);
        // Checks the fourth bottom-navigation item when the main activity is known.
        if (AppUtils.mainActivity != null) {
            AppUtils.mainActivity.bottomNavigation.getMenu().getItem(3).setChecked(true);
        }
        // If the selection header is showing, clears the selection, restores the normal header and
        // redraws the video list, so no row still looks selected.
        if (MainActivity.header2Layout.getVisibility() == View.VISIBLE) {
            AppUtils.selectedPaths.clear();
            AppUtils.selectedItems.clear();
            MainActivity.header2Layout.setVisibility(View.GONE);
            MainActivity.headerLayout.setVisibility(View.VISIBLE);
            AppUtils.videoListFragment.adapter.notifyDataSetChanged();
        }
        MainActivity.addTitleText.setText(requireActivity().getResources().getText(R.string.main_txt4));
        MainActivity.searchDrawerButton.setVisibility(View.GONE);
        MainActivity.headerSearchLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        this.activity = getActivity();
        AppPrefs.getInstance(getActivity());
        // The sort mode is stored under the "screen_orientation" key
        this.sortMode = AppPrefs.preferences.getInt("screen_orientation", 0);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.lblNoData);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.favoriteRv);
        MainActivity.layout123.setVisibility(View.VISIBLE);
        // ALBUM_GRID in the default shared preferences chooses a two-column grid over a
        // single-column list.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ALBUM_GRID", false)) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        // The adapter must exist before refreshList, which writes into its items.
        final VideoListAdapter2 videoListAdapter2 = new VideoListAdapter2(getActivity(), new ViewBridge(this, 16));
        this.adapter = videoListAdapter2;
        this.recyclerView.setAdapter(videoListAdapter2);
        refreshList();
        return this.rootView;
    }
}
