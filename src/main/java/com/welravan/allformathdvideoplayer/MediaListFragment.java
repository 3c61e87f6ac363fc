/*
 * Shows the files of AppUtils.wpDownloadDir as a two-column grid of MediaRecord thumbnails, with
 * an empty layout when there are none. loadFiles appends one record per directory entry to items.
 * It is called from onCreateView, from onResume when AppUtils.reloadDownloads is set, and from
 * onActivityResult after a system delete request started by requestDelete. ItemClickListener2
 * writes pendingPath, selectedIndex and shareUri on this fragment. onCreateView registers the
 * fragment in AppUtils.deleteRequestFragment and signals StoryActivity.handler.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaListFragment extends Fragment {
    public ArrayList items;
    public LinearLayout emptyLayout;
    public File[] files;
    public File folder;
    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public View rootView;
    public Uri shareUri;
    public ArrayList selected;
    public String currentPath;
    public ArrayList selectedPaths;
    public int selectedIndex;
    public String pendingPath;
    public final Uri imageUri;
    public final Uri videoUri;
    public final File rootDir;

    public MediaListFragment() {
        this.selectedIndex = 0;
        this.imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The directory is captured once, when the fragment is constructed.
        this.rootDir = AppUtils.wpDownloadDir;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both flags are raised on every result, including a cancelled delete.
        AppUtils.pendingReset = true;
        AppUtils.needsRefresh = true;

        // loadFiles only appends, so the list must be replaced first or entries would be
        // duplicated.
        this.items = new ArrayList();
        loadFiles();
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            // The adapter still holds the list from before the delete, so it gets the new one.
            this.adapter.items = this.items;
            this.adapter.notifyDataSetChanged();
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
         // The delete toast appears whatever the result code.
         Toast.makeText(requireActivity(), getResources().getString(R.string.delete_toast), 0).show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.all_download_image, viewGroup, false);
        // Registers this instance globally so other code can reach the fragment that handles
        // delete results.
        AppUtils.deleteRequestFragment = this;
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.all_download_rcy);
        this.emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.llNobookmark);
        this.items = new ArrayList();
        loadFiles();

        // adBannerCount is set to the number of files found.
        AppUtils.adBannerCount = this.items.size();

        // Sends a message with what = 1 to StoryActivity's shared handler after each view
        // creation.
        Message message = new Message();
        message.what = 1;
        StoryActivity.handler.sendMessage(message);
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            MediaAdapter mediaAdapter = new MediaAdapter(this, getActivity(), this.items);
            this.adapter = mediaAdapter;
            this.recyclerView.setAdapter(mediaAdapter);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
        return this.rootView;
    }

    public final void loadFiles() {
        // folder is assigned only when storage is mounted. Otherwise it keeps its earlier value,
        // which is null on the first call.
        if (Environment.getExternalStorageState().equals("mounted")) {
            this.folder = new File(this.rootDir + File.separator);
        }

        if (this.folder != null && this.folder.isDirectory()) {
            this.files = this.folder.listFiles();
            // Files are sorted only when there are at least two.
            if (this.files != null && this.files.length > 1) {
                Arrays.sort(this.files, new SortComparator(7));
            }
            if (this.files != null) {
                // Every entry becomes a record, subdirectories included. Only path and name are
                // filled, and currentPath ends up holding the last entry's path.
                for (int i = 0; i < this.files.length; i++) {
                    this.currentPath = this.files[i].getAbsolutePath();
                    String name = this.files[i].getName();
                    MediaRecord item = new MediaRecord();
                    item.path = this.currentPath;
                    item.name = name;
                    this.items.add(item);
                }
            }
        }
    }

    public final void requestDelete(Context context, List list) {
        // Below API 30 nothing happens, and no result comes back.
        if (Build.VERSION.SDK_INT >= 30) {
            // The system asks the user to confirm the delete. The answer arrives in
            // onActivityResult under AppUtils.deleteRequestCode, and context must be an Activity
            // for the cast below.
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(), list);
            try {
                ((Activity) context).startIntentSenderForResult(deleteRequest.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes exactly one reload.
        if (AppUtils.reloadDownloads) {
            AppUtils.reloadDownloads = false;
            this.items = new ArrayList();
            loadFiles();
            if (this.items.size() > 0) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                MediaAdapter mediaAdapter = new MediaAdapter(this, getActivity(), this.items);
                this.adapter = mediaAdapter;
                this.recyclerView.setAdapter(mediaAdapter);
                return;
            }
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
