/*
 * Handles a tap on a video row. In options mode it inflates a bottom sheet and shows the add or
 * the remove favourite row, depending on whether a favourite with the same title exists. It then
 * wires each option to a VideoMenuClickListener tagged with a menu number. In play mode it appends
 * the video's path to the shared saved list and persists it as JSON. It then hands the adapter's
 * list and the chosen item to the playback controller and opens the player screen; if something is
 * already playing, it asks for overlay permission instead.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

// Mode 0 opens the options sheet for a video, any other mode plays it.
public final class VideoOptionClickListener implements View.OnClickListener
{
    public final int mode;
    public final MediaRecord item;
    /**
     * Index into the adapter's videos list; it must be in range when the row is played.
     */
    public final int position;

    public final ListAdapter adapter;

    public VideoOptionClickListener(ListAdapter listAdapter, MediaRecord mediaItem, int position, int mode)
    {
        this.mode = mode;
        this.adapter = listAdapter;
        this.item = mediaItem;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        switch (mode)
        {
            case 0:
            {
                ListAdapter listAdapter = adapter;
                View sheetView = listAdapter.host.getLayoutInflater().inflate(R.layout.video_option_dialog, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(listAdapter.host, R.style.MyDialog);
                bottomSheetDialog.setOnShowListener(new DialogShowListener(1));
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
                LinearLayout favrate = (LinearLayout) sheetView.findViewById(R.id.favorite);
                LinearLayout rfavrate = (LinearLayout) sheetView.findViewById(R.id.R_favorite);
                DeletedItemsStore.getFavorites(listAdapter.host);
                boolean isFavorite = false;
                // The title match ignores case, so a favourite titled clip.MP4 marks Clip.mp4 as a
                // favourite; the loop does not stop at the first match.
                for (int i = 0; i < DeletedItemsStore.getFavorites(listAdapter.host).size(); i++) {
                    if (DeletedItemsStore.getFavorites(listAdapter.host).get(i).title.equalsIgnoreCase(item.title)) {
                        isFavorite = true;
                    }
                }
                if (isFavorite) {
                    rfavrate.setVisibility(View.VISIBLE);
                    favrate.setVisibility(View.GONE);
                } else {
                    rfavrate.setVisibility(View.GONE);
                    favrate.setVisibility(View.VISIBLE);
                }
                LinearLayout option_rename = (LinearLayout) sheetView.findViewById(R.id.option_rename);
                // Renaming is hidden from Android 11 (API 30) on
                if (Build.VERSION.SDK_INT <30) {
                    option_rename.setVisibility(View.VISIBLE);
                } else {
                    option_rename.setVisibility(View.GONE);
                }

                // Each option gets its own menu number, and the remove-favourite row uses 0; the
                // numbers tell VideoMenuClickListener which action to run.
                option_rename.setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 1));
                ((LinearLayout) sheetView.findViewById(R.id.option_info)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 2));
                ((LinearLayout) sheetView.findViewById(R.id.option_delete)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 3));
                ((LinearLayout) sheetView.findViewById(R.id.option_share)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 4));
                ((LinearLayout) sheetView.findViewById(R.id.option_play_popup)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 5));
                ((LinearLayout) sheetView.findViewById(R.id.option_play_audio)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 6));
                ((LinearLayout) sheetView.findViewById(R.id.option_play)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 7));
                ((LinearLayout) sheetView.findViewById(R.id.favorite)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 8));
                ((LinearLayout) sheetView.findViewById(R.id.R_favorite)).setOnClickListener(new VideoMenuClickListener(this, bottomSheetDialog, 0));
                return;
            }
            default:
            {
                // A null or empty list is replaced with a new one before the path is added; an
                // existing path is not checked, so tapping the same video twice stores it twice.
                if (AppUtils.myList == null || AppUtils.myList.size() <= 0) {
                    AppUtils.myList = new ArrayList();
                    AppUtils.myList.add(item.path);
                } else {
                    AppUtils.myList.add(item.path);
                }
                ListAdapter listAdapter = adapter;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(listAdapter.host).edit();
                edit.putString("mylist", new Gson().toJson(AppUtils.myList));
                // commit writes synchronously, so the list is saved before playback starts.
                edit.commit();
                // With no videos the method stops here, after the tap has already been saved to
                // the list.
                if (listAdapter.videos.size() <= 0) {
                    return;
                }
                ServiceController playbackController = ServiceController.INSTANCE;
                playbackController.pendingItems = listAdapter.videos;
                playbackController.sessionHolder = (MediaRecord) listAdapter.videos.get(position);
                if (!playbackController.isPlaying()) {
                    // The flag is cleared and the player reset before startPlayback runs, so
                    // playback begins from a fresh player.
                    if (playbackController.service != null) {
                        AppPrefs.getInstance(listAdapter.host);
                        AppPrefs.setPlaybackFlag(false);
                        playbackController.service.resetPlayer();
                    }

                    if (playbackController.service != null) {
                        playbackController.service.startPlayback(false);
                    }

                    // Finishes whichever activity is tracked as current; any exception from
                    // finishing is printed and the flow continues.
                    if (AppUtils.appActive && AppUtils.currentActivity != null) {
                        try {
                            AppUtils.currentActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Close an open search before leaving the list
                    if (FolderActivity.searchLayout.getVisibility() == View.VISIBLE) {
                        FolderActivity.searchLayout.setVisibility(View.GONE);
                        FolderActivity.headerLayout.setVisibility(View.VISIBLE);
                        ListAdapter.hideKeyboard(view, listAdapter.host);
                        FolderActivity.searchEditText.clearFocus();
                        FolderActivity.searchEditText.setText("");
                        listAdapter.notifyDataSetChanged();
                    }

                    // The player screen receives the tapped position to pick its starting item
                    // from the list set above.
                    final Intent intent = new Intent(listAdapter.host, PvideoActivity.class);
                    intent.putExtra("position", position);
                    listAdapter.host.startActivity(intent);
                    if (playbackController.service != null) {
                        // The popup player is released after the full-screen player has been
                        // started.
                        playbackController.service.releasePopup();
                        return;
                    }
                    return;
                }
                // The host must be an OverlayActivity here, otherwise the cast throws
                // ClassCastException.
                OverlayActivity overlayActivity = (OverlayActivity) listAdapter.host;
                overlayActivity.requestOverlayPermission(overlayActivity);
                return;
            }

        }
    }
}
