/*
 * Performs the action picked from a video's options bottom sheet. VideoOptionsClickListener makes
 * one instance per sheet row, passing itself (adapter, video, positions), the sheet and a code;
 * onClick branches on that code. Codes are 0 remove favorite, 1 details, 2 rename, 3 delete
 * prompt, 4 share, 5 popup play, 6 audio play, 7 full-screen play, and any other (8) add favorite.
 * The play branches store the chosen video and the displayed list on the shared
 * ServiceController.INSTANCE before calling its service.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public final class VideoActionListener implements View.OnClickListener {
    public final VideoOptionsClickListener options;
    public final BottomSheetDialog sheet;
    public final int action;

    public VideoActionListener(VideoOptionsClickListener option, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.options = option;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                this.sheet.dismiss();
                // Favorites are reloaded from storage at each loop test and lookup, and every
                // title equal to this one ignoring case is removed by index.
                for (int i = 0; i < DeletedItemsStore.getFavorites((FragmentActivity) this.options.adapter.host).size(); i++) {
                    if (DeletedItemsStore.getFavorites((FragmentActivity) this.options.adapter.host).get(i).title.equalsIgnoreCase(this.options.video.title)) {
                        DeletedItemsStore.removeFavorite(i, (FragmentActivity) options.adapter.host);
                    }
                }
                // The toast shows whether or not any favorite matched.
                Toast.makeText((FragmentActivity) this.options.adapter.host, "Remove Successfully", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                this.sheet.dismiss();
                MediaRecord video = this.options.video;
                AlertDialog.Builder builder = new AlertDialog.Builder((FragmentActivity) this.options.adapter.host);
                View detailsView = ((FragmentActivity) this.options.adapter.host).getLayoutInflater().inflate(R.layout.content_video_info, null);
                // File name is the text after the last slash: /sdcard/Movies/a.mp4 gives a.mp4.
                File file = new File(video.path);
                String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                ((TextView) detailsView.findViewById(R.id.txtVideoTitle)).setText(name);
                ((TextView) detailsView.findViewById(R.id.txtLocation_value)).setText(video.path);
                TextView extensionTextView = detailsView.findViewById(R.id.txtFormat_value);

                // Format is the text after the last dot: a.mp4 gives mp4, and a path with no dot
                // gives the whole path.
                String[] temp = video.path.split("\\.");
                extensionTextView.setText(temp[temp.length-1]);
                ((TextView) detailsView.findViewById(R.id.txtDuration_value)).setText(video.uri);
                ((TextView) detailsView.findViewById(R.id.txtDateAdded_value)).setText(video.dateAdded);
                ((TextView) detailsView.findViewById(R.id.txtFileSize_value)).setText(video.mimeType);
                ((TextView) detailsView.findViewById(R.id.txResolution_value)).setText(video.thumbnail);
                // Shown with AlertDialog's default cancel behaviour, so back or an outside tap
                // closes it.
                builder.setView(detailsView);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
            case 2:
            {                this.sheet.dismiss();
                // The tapped row position is stored on the adapter before the rename dialog opens.
                this.options.adapter.selectedPosition = this.options.position;
                MediaRecord video = this.options.video;

                Dialog dialog = new Dialog((FragmentActivity) this.options.adapter.host);
                dialog.setContentView(R.layout.dialog_rename);
                dialog.getWindow().setGravity(Gravity.CENTER);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
                // content.
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Back press and outside taps leave the dialog open; it closes through its own
                // buttons.
                dialog.setCancelable(false);
                dialog.show();

                EditText rename = dialog.findViewById(R.id.et_rename);
                rename.clearFocus();
                // The field starts with the current title, so the user edits it rather than typing
                // from empty.
                rename.setText(video.title);
                rename.setOnEditorActionListener(new EditorActionListener(this.options.adapter, rename, dialog, video, 0));
                rename.setOnClickListener(new ActionClickListener(0, this.options.adapter, rename));
                rename.setOnFocusChangeListener(new FocusChangeListener(0, this.options.adapter));
                dialog.setOnDismissListener(new FocusClearDismissListener(this.options.adapter, rename, 0));
                ((LinearLayout) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new ActivityOwner(this.options.adapter, rename, dialog, 2));
                ((LinearLayout) dialog.findViewById(R.id.btn_rename)).setOnClickListener(new ActionClickListener2(this.options.adapter, rename, dialog, video, 0));
                break;
            }
            case 3: {
                this.sheet.dismiss();
                Dialog dialog1 = new Dialog((FragmentActivity) this.options.adapter.host);
                dialog1.setContentView(R.layout.delete_dialog);
                dialog1.getWindow().setGravity(Gravity.CENTER);
                dialog1.getWindow().setLayout(-1, -2);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.setCancelable(false);
                dialog1.show();

                // The checkbox and dialog go to the delete button's handler with code 1, together
                // with this listener.
                CheckBox bTo = dialog1.findViewById(R.id.d_check);
                TextView cancel = dialog1.findViewById(R.id.d_cancle);
                TextView delete = dialog1.findViewById(R.id.d_ok);
                TextView ok = dialog1.findViewById(R.id.d_name);
                // Concatenating with "" turns a null title into the text "null" instead of
                // failing.
                ok.setText("" + this.options.video.title);
                cancel.setOnClickListener(new DialogDismissListener(dialog1, 0));
                delete.setOnClickListener(new ActivityOwner(this, bTo, dialog1, 1));
                break;
            }
            case 4: {
                ListAdapter adapter = this.options.adapter;
                String path = this.options.video.path;
                try {
                    Context context = (FragmentActivity) adapter.host;
                    // FileProvider turns the path into a content URI under the app's authority
                    // string; it is also kept on adapter.pendingUri.
                    adapter.pendingUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), new File(path));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Grants the receiving app read access to that URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(adapter.pendingUri, "video/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, ((FragmentActivity) adapter.host).getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_STREAM, adapter.pendingUri);
                    // The chooser only starts if some activity can handle the send; if none can,
                    // nothing opens but the sheet still closes.
                    if (intent.resolveActivity(((FragmentActivity) adapter.host).getPackageManager()) != null) {
                        ((FragmentActivity) adapter.host).startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                    }
                    this.sheet.dismiss();
                } catch (Exception e) {
                    // Any failure, such as a path outside the provider's configured folders, is
                    // only logged and the sheet stays open.
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                // The tapped video and the adapter's displayed list are handed to the controller
                // before permission is asked.
                ServiceController.INSTANCE.sessionHolder = this.options.video;
                ServiceController.INSTANCE.pendingItems = this.options.adapter.videos;

                FragmentActivity activity = (FragmentActivity) this.options.adapter.host;
                // Only an OverlayActivity host gets the permission request; any other host just
                // closes the sheet.
                if (activity instanceof OverlayActivity) {
                    ((OverlayActivity) activity).requestOverlayPermission(activity);
                }
                this.sheet.dismiss();
                break;
            }
            case 6: {
                VideoOptionsClickListener optionsListener = this.options;
                // Sets the stored flag to true before playback; case 7 sets the same flag to false
                // before its own playback.
                PreferenceStore.getPreferences((FragmentActivity) optionsListener.adapter.host).setFlag(true);
                ServiceController.INSTANCE.pendingItems = optionsListener.adapter.videos;
                ServiceController.INSTANCE.sessionHolder = optionsListener.video;
                // With no service, the video and list are stored but startPlayback is not called.
                if (ServiceController.INSTANCE.service != null) {
                    ServiceController.INSTANCE.service.startPlayback(false);
                }
                this.sheet.dismiss();
                break;
            }
            case 7: {
                // Appends the path, making a new list when it is null or empty; the same path can
                // be added more than once.
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    AppUtils.myList.add(this.options.video.path);
                } else {
                    AppUtils.myList = new ArrayList<>();
                    AppUtils.myList.add(this.options.video.path);
                }
                // The whole list is saved as JSON under "mylist"; commit writes it before
                // returning.
                SharedPreferences.Editor mEdit1 = PreferenceManager.getDefaultSharedPreferences((FragmentActivity) this.options.adapter.host).edit();
                mEdit1.putString("mylist", new Gson().toJson(AppUtils.myList));
                mEdit1.commit();

                ArrayList<MediaRecord> videoList = this.options.adapter.videos;
                int listSize = videoList.size();
                // With an empty displayed list nothing plays and the sheet stays open.
                if (listSize > 0) {
                    this.sheet.dismiss();
                    ServiceController.INSTANCE.pendingItems = videoList;
                    // Uses column, not position, as the index into videos.
                    ServiceController.INSTANCE.sessionHolder = videoList.get(this.options.column);

                    // If something is already playing, only the overlay permission request runs
                    // and no player screen opens.
                    if (ServiceController.INSTANCE.isPlaying()) {
                        FragmentActivity activity = (FragmentActivity) this.options.adapter.host;
                        ((OverlayActivity) activity).requestOverlayPermission(activity);
                    } else if (ServiceController.INSTANCE.service != null) {
                        // Flag is cleared, the session loaded and playback started on the service
                        // before the player screen opens.
                        PreferenceStore.getPreferences((FragmentActivity) this.options.adapter.host).setFlag(false);
                        ServiceController.INSTANCE.service.loadSession();
                        ServiceController.INSTANCE.service.startPlayback(false);
                        // The previous activity is finished only when a player screen is open
                        // (appActive) and an activity is recorded.
                        if (AppUtils.appActive && AppUtils.currentActivity != null) {
                            try {
                                AppUtils.currentActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // PvideoActivity gets column as its "position" extra.
                        Intent intent = new Intent((FragmentActivity) this.options.adapter.host, PvideoActivity.class);
                        intent.putExtra("position", this.options.column);
                        ((FragmentActivity) this.options.adapter.host).startActivity(intent);
                        // If the main screen's search bar is open, it is hidden, its text cleared
                        // and the header shown again, so the list is unfiltered on return.
                        if (MainActivity.headerSearchLayout.getVisibility() == View.VISIBLE) {
                            MainActivity.headerSearchLayout.setVisibility(View.GONE);
                            MainActivity.headerLayout.setVisibility(View.VISIBLE);
                            ListAdapter.hideKeyboardFromFragment(v, (FragmentActivity) options.adapter.host);
                            MainActivity.searchEditText.clearFocus();
                            MainActivity.searchEditText.setText("");
                            options.adapter.notifyDataSetChanged();
                        }
                        // Any popup from the service is released once full-screen play starts.
                        VideoService service = ServiceController.INSTANCE.service;
                        if (service != null) {
                            service.releasePopup();
                        }
                    }
                    break;
                }
                break;
            }
            default: {
                // Reached by code 8; the video is appended without a duplicate check, since
                // VideoOptionsClickListener shows this row only when no favorite has the same
                // title.
                VideoOptionsClickListener optionsListener = this.options;
                Context context = (FragmentActivity) optionsListener.adapter.host;
                MediaRecord mediaRecord = optionsListener.video;
                ArrayList<MediaRecord> allFavorites = DeletedItemsStore.getFavorites(context);
                allFavorites.add(mediaRecord);
                // Saves the whole list as JSON under videoFavorite in the "Video" preferences
                // file; mode 0 is MODE_PRIVATE.
                SharedPreferences.Editor edit = context.getSharedPreferences("Video", 0).edit();
                edit.putString("videoFavorite", new Gson().toJson(allFavorites));
                edit.commit();
                Toast.makeText((FragmentActivity) this.options.adapter.host, "Added successfully", Toast.LENGTH_SHORT).show();
                this.sheet.dismiss();
                break;
            }
        }
    }
}
