/*
 * Runs one entry of a per-video bottom-sheet menu, chosen by action. The entries are: remove from
 * favorites, rename, show info, confirm delete, share, popup playback, background audio, open in
 * the player, and, for any other value, add to favorites. Each branch takes the video, its row
 * position and the adapter from the VideoOptionClickListener, and uses the adapter's host activity
 * as context. The playback branches fill ServiceController.INSTANCE's shared pendingItems and
 * sessionHolder before they start or request playback. The rename and delete branches build their
 * own dialogs and attach helper listeners that finish the work.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public final class VideoMenuClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 pick a branch, and any other value adds the video to favorites.
     */
    public final int action;
    public final VideoOptionClickListener item;
    public final BottomSheetDialog dialog;

    public VideoMenuClickListener(VideoOptionClickListener menuItem, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.item = menuItem;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                // The favorites list is fetched again on each pass, so its size reflects removals.
                // Titles are compared ignoring case, and the toast appears whether or not anything
                // matched.
                for (int i = 0; i < DeletedItemsStore.getFavorites(item.adapter.host).size(); i++) {
                    if (DeletedItemsStore.getFavorites(item.adapter.host).get(i).title.equalsIgnoreCase(item.item.title)) {
                        DeletedItemsStore.removeFavorite(i, item.adapter.host);
                    }
                }
                Toast.makeText(item.adapter.host, "Remove Successfully", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                dialog.dismiss();
                final ListAdapter adapter = item.adapter;
                // selectedPosition is set before the dialog opens, so it names the row being
                // renamed while the dialog is up.
                adapter.selectedPosition = item.position;
                MediaRecord video = item.item;

                Dialog renameDialog = new Dialog(adapter.host);
                renameDialog.setContentView(R.layout.dialog_rename);
                renameDialog.getWindow().setGravity(Gravity.CENTER);
                renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                // Back presses and outside touches do not close this dialog. It closes through the
                // cancel button, the rename button or the editor action.
                renameDialog.setCancelable(false);
                renameDialog.show();

                EditText editText = renameDialog.findViewById(R.id.et_rename);
                editText.clearFocus();
                editText.setText(video.title);

                // Every helper is built with kind 1, the plain-Activity variant, matching
                // FocusClearDismissListener and ActionClickListener2 kind 1.
                editText.setOnEditorActionListener(new EditorActionListener(adapter, editText, renameDialog, video, 1));
                editText.setOnClickListener(new ActionClickListener(1, adapter, editText));
                editText.setOnFocusChangeListener(new FocusChangeListener(1, adapter));
                renameDialog.setOnDismissListener(new FocusClearDismissListener(adapter, editText, 1));

                LinearLayout cancelBtn = renameDialog.findViewById(R.id.btn_cancel);
                cancelBtn.setOnClickListener(new ActivityOwner(adapter, editText, renameDialog, 4));

                LinearLayout renameBtn = renameDialog.findViewById(R.id.btn_rename);
                renameBtn.setOnClickListener(new ActionClickListener2(adapter, editText, renameDialog, video, 1));

                renameDialog.show();
                break;
            }

            case 2: {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(item.adapter.host);
                View infoView = item.adapter.host.getLayoutInflater().inflate(R.layout.content_video_info, null);
                File file = new File(item.item.path);
                // The name is the text after the last '/', so "/sdcard/Movies/a.mp4" gives
                // "a.mp4". A path with no slash is shown whole.
                String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                TextView title = infoView.findViewById(R.id.txtVideoTitle);
                title.setText(name);
                TextView txtVideoPath = infoView.findViewById(R.id.txtLocation_value);
                txtVideoPath.setText(item.item.path);
                TextView formate = infoView.findViewById(R.id.txtFormat_value);
                // The last dot-separated piece is shown, so "a.b.mp4" gives "mp4". A path with no
                // dot is shown whole.
                String[] format = item.item.path.split("\\.");
                formate.setText(format[format.length - 1]);
                TextView duration = infoView.findViewById(R.id.txtDuration_value);
                duration.setText(item.item.uri);
                TextView date_added = infoView.findViewById(R.id.txtDateAdded_value);
                date_added.setText(item.item.dateAdded);
                TextView txt_size = infoView.findViewById(R.id.txtFileSize_value);
                txt_size.setText(item.item.mimeType);
                TextView txResolution = infoView.findViewById(R.id.txResolution_value);
                txResolution.setText(item.item.thumbnail);
                builder.setView(infoView);
                AlertDialog infoDialog = builder.create();
                infoDialog.show();
                break;
            }
            case 3: {

                dialog.dismiss();
                Dialog dialogd = new Dialog(item.adapter.host);
                dialogd.setContentView(R.layout.delete_dialog);
                dialogd.getWindow().setGravity(Gravity.CENTER);
                dialogd.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialogd.getWindow().setBackgroundDrawable(new ColorDrawable());
                // Like the rename dialog, this one closes only through its cancel or OK listeners.
                dialogd.setCancelable(false);
                dialogd.show();
                final CheckBox d_check = (CheckBox) dialogd.findViewById(R.id.d_check);
                TextView d_cancle = (TextView) dialogd.findViewById(R.id.d_cancle);
                TextView d_ok = (TextView) dialogd.findViewById(R.id.d_ok);
                TextView d_name = (TextView) dialogd.findViewById(R.id.d_name);
                d_name.setText("" + item.item.title);

                d_cancle.setOnClickListener(new DialogDismissListener(dialogd, 1));

                // The OK handler receives this listener, the checkbox and the dialog, so the
                // checkbox state is available when OK is pressed.
                d_ok.setOnClickListener(new ActivityOwner(this, d_check, dialogd, 3));
                break;
            }
            case 4: {
                try {
                    String path = item.item.path;
                    final VideoOptionClickListener share = item;
                    // Builds a content URI under the authority from resources and stores it on the
                    // adapter. getUriForFile throws IllegalArgumentException for files outside the
                    // configured paths. That exception is caught below, and because dismiss comes
                    // later, the sheet stays open in that case.
                    share.adapter.pendingUri =
                            FileProvider.getUriForFile(
                                    share.adapter.host,
                                    share.adapter.host.getString(R.string.file_provider_authority),
                                    new File(path)
                            );

                    android.content.Intent shareIntent = new android.content.Intent("android.intent.action.SEND");
                    // The read grant lets the receiving app open the content URI.
                    shareIntent.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(share.adapter.pendingUri, "video/*");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", share.adapter.host.getResources().getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.STREAM", share.adapter.pendingUri);
                    // The chooser starts only if some activity handles SEND. Otherwise nothing
                    // opens, but the sheet is still dismissed.
                    if (shareIntent.resolveActivity(share.adapter.host.getPackageManager()) != null) {
                        share.adapter.host.startActivity(android.content.Intent.createChooser(shareIntent, "Choose from the list to continue.."));
                    }
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                VideoOptionClickListener popup = item;
                // The session and queue are set first. The overlay permission is requested only
                // when the host is an OverlayActivity, otherwise only the shared state changes.
                ServiceController.INSTANCE.sessionHolder = popup.item;
                ServiceController.INSTANCE.pendingItems = popup.adapter.videos;
                Activity host = popup.adapter.host;
                if (host instanceof OverlayActivity) {
                    ((OverlayActivity) host).requestOverlayPermission(host);
                }
                dialog.dismiss();
                break;
            }
            case 6: {
                final VideoOptionClickListener audio = item;
                // getInstance is called with the host before the static setAudioMode, so the
                // setter runs after the prefs object is obtained for this context.
                AppPrefs.getInstance(audio.adapter.host);
                AppPrefs.setAudioMode(true);
                ServiceController.INSTANCE.pendingItems = audio.adapter.videos;
                ServiceController.INSTANCE.sessionHolder = audio.item;
                // Playback starts only when the service already exists.
                if (ServiceController.INSTANCE.service != null) {
                    ServiceController.INSTANCE.service.startPlayback(false);
                }
                dialog.dismiss();
                break;
            }
            case 7: {
                VideoOptionClickListener track = item;
                MediaRecord trackVideo = track.item;
                // A null or empty list is replaced with a new one, and both branches then append
                // the path. Duplicates are kept.
                if (AppUtils.myList == null || AppUtils.myList.size() <= 0) {
                    AppUtils.myList = new ArrayList<>();
                    AppUtils.myList.add(trackVideo.path);
                } else
                    AppUtils.myList.add(trackVideo.path);
                final ListAdapter adapters = track.adapter;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(adapters.host).edit();
                // The whole list is written as JSON under "mylist", and commit writes it
                // synchronously.
                editor.putString("mylist", new Gson().toJson(AppUtils.myList));
                editor.commit();
                ArrayList<MediaRecord> adapterVideos = adapters.videos;
                // With an empty adapter list nothing more happens, and the sheet stays open.
                if (adapterVideos.size() > 0) {
                    dialog.dismiss();
                    ServiceController.INSTANCE.pendingItems = adapterVideos;
                    // The session item is read from the adapter's list at the row position.
                    ServiceController.INSTANCE.sessionHolder = (MediaRecord) adapters.videos.get(track.position);
                    // If playback is already running, this hands off to the overlay permission
                    // request and returns. The cast here expects the host to be an
                    // OverlayActivity.
                    if (ServiceController.INSTANCE.isPlaying()) {
                        Activity host = adapters.host;
                        ((OverlayActivity) host).requestOverlayPermission(host);
                        return;
                    }
                    // An existing service has audio mode turned off, is paused, and then restarts
                    // with the new session.
                    if (ServiceController.INSTANCE.service != null) {
                        AppPrefs.getInstance(adapters.host);
                        AppPrefs.setAudioMode(false);
                        ServiceController.INSTANCE.service.pauseIfPlaying();
                        ServiceController.INSTANCE.service.startPlayback(false);
                    }
                    // The recorded current activity is finished only while the app is active.
                    // Exceptions are printed and ignored.
                    if (AppUtils.appActive) {
                        if (AppUtils.currentActivity != null) {
                            try {
                                AppUtils.currentActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A visible search bar on FolderActivity is reset: the header returns, the
                    // keyboard hides, the query clears and the adapter refreshes.
                    if (FolderActivity.searchLayout.getVisibility() == View.VISIBLE) {
                        FolderActivity.searchLayout.setVisibility(View.GONE);
                        FolderActivity.headerLayout.setVisibility(View.VISIBLE);
                        ListAdapter.hideKeyboard(view, adapters.host);
                        FolderActivity.searchEditText.clearFocus();
                        FolderActivity.searchEditText.setText("");
                        adapters.notifyDataSetChanged();
                    }
                    Intent intent = new Intent(adapters.host, PvideoActivity.class);
                    // The player activity receives the row position under "position".
                    intent.putExtra("position", track.position);
                    adapters.host.startActivity(intent);
                    if (ServiceController.INSTANCE.service != null) {
                        // The popup is released after the player has been started.
                        ServiceController.INSTANCE.service.releasePopup();
                    }
                }
                break;
            }

            default: {

                final VideoOptionClickListener favorite = item;
                Context context = favorite.adapter.host;
                MediaRecord video = favorite.item;
                // The video is appended without a duplicate check, so repeated taps add it again.
                // The whole list is saved as JSON under "videoFavorite" in the private "Video"
                // preferences.
                ArrayList<MediaRecord> favorites = DeletedItemsStore.getFavorites(context);
                favorites.add(video);
                SharedPreferences.Editor editor = context.getSharedPreferences("Video", 0).edit();
                String json = new Gson().toJson(favorites);
                editor.putString("videoFavorite", json);
                editor.commit();
                Toast.makeText(favorite.adapter.host, "Added successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
        }
    }
}
