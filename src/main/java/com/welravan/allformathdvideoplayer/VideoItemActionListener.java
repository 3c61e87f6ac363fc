/*
 * Handles taps in one video's bottom-sheet menu on the restore list, branching on type. Every
 * branch casts item.target to the VideoRestoreAdapter whose activity hosts the dialogs. Type 0
 * shows an info dialog and 1 asks for a restore confirmation. Type 2 asks for a delete
 * confirmation, or on Android 11+ sends a MediaStore delete request. Any other type shares the
 * file. The confirmation dialogs hand their OK button to ActionClickListener together with this
 * listener and the dialog.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

public final class VideoItemActionListener implements View.OnClickListener {
    /**
     * The sheet this menu lives in, which each branch dismisses. The share branch dismisses it
     * only if nothing before that point throws.
     */
    public final BottomSheetDialog bottomSheet;
    /**
     * Its target must be a VideoRestoreAdapter, and data a MediaRecord in branches 0–2, or the
     * casts below fail.
     */
    public final OptionClickListener item;
    // selects which menu action onClick performs
    public final int type;

    public VideoItemActionListener(OptionClickListener item, BottomSheetDialog bottomSheet, int type) {
        this.type = type;
        this.item = item;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.bottomSheet.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(((VideoRestoreAdapter) this.item.target).activity);
                View infoView = ((VideoRestoreAdapter) this.item.target).activity.getLayoutInflater().inflate(R.layout.content_video_info, null);
                File file = new File(((MediaRecord) this.item.data).path);
                // The name is the text after the last '/' of the absolute path, so
                // /sdcard/Movies/clip.mp4 gives clip.mp4.
                String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                ((TextView) infoView.findViewById(R.id.txtVideoTitle)).setText(fileName);
                ((TextView) infoView.findViewById(R.id.txtLocation_value)).setText(((MediaRecord) this.item.data).path);
                // split takes a regex, so the dot is escaped. The last piece becomes the format:
                // clip.final.mp4 gives mp4, and a path with no dot yields the whole path.
                String[] pathParts = ((MediaRecord) this.item.data).path.split("\\.");
                ((TextView) infoView.findViewById(R.id.txtFormat_value)).setText(pathParts[pathParts.length - 1]);
                ((TextView) infoView.findViewById(R.id.txtDuration_value)).setText(((MediaRecord) this.item.data).uri);
                ((TextView) infoView.findViewById(R.id.txtDateAdded_value)).setText(((MediaRecord) this.item.data).dateAdded);
                ((TextView) infoView.findViewById(R.id.txtFileSize_value)).setText(((MediaRecord) this.item.data).mimeType);
                ((TextView) infoView.findViewById(R.id.txResolution_value)).setText(((MediaRecord) this.item.data).thumbnail);
                builder.setView(infoView);
                builder.create().show();
                break;
            case 1:
                this.bottomSheet.dismiss();
                // Restore confirmation. Because it is not cancelable, back presses and outside
                // touches do not close it.
                final Dialog dialog = new Dialog(((VideoRestoreAdapter) this.item.target).activity);
                dialog.setContentView(R.layout.restore_file_dialog);
                // -1/-2 are MATCH_PARENT width and WRAP_CONTENT height, and the transparent
                // background lets the layout's own shape show.
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.show();
                // Both buttons get this dialog, and the OK listener also gets this instance, which
                // gives it item and bottomSheet.
                dialog.findViewById(R.id.d_cancle).setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.findViewById(R.id.d_ok).setOnClickListener(new ActionClickListener(4, this, dialog));
                break;
            case 2:
                this.bottomSheet.dismiss();
                // Below API 30 the app shows its own confirmation naming the file. From API 30 the
                // system's delete confirmation is requested instead.
                if (Build.VERSION.SDK_INT < 30) {
                    final Dialog deleteDialog = new Dialog(((VideoRestoreAdapter) this.item.target).activity);
                    deleteDialog.setContentView(R.layout.r_delete_dialog);
                    deleteDialog.getWindow().setGravity(Gravity.CENTER);
                    deleteDialog.getWindow().setLayout(-1, -2);
                    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    deleteDialog.setCancelable(false);
                    deleteDialog.show();
                    deleteDialog.findViewById(R.id.d_cancle).setOnClickListener(new DialogDismissListener(deleteDialog, 9));
                    deleteDialog.findViewById(R.id.d_ok).setOnClickListener(new ActionClickListener(5, this, deleteDialog));
                    File videoFile = new File(((MediaRecord) this.item.data).path);
                    ((TextView) deleteDialog.findViewById(R.id.d_name)).setText("" + videoFile.getAbsolutePath().substring(videoFile.getAbsolutePath().lastIndexOf("/") + 1));
                } else {
                    // On Android 11+ the file is deleted through a MediaStore delete request
                    MediaRecord mediaRecord = (MediaRecord) this.item.data;
                    // Finds the MediaStore row whose _data column equals the record's path, then
                    // appends its _id to mediaUri. For example, row 42 gives mediaUri/42.
                    String[] selectionArgs = {mediaRecord.path};
                    Cursor cursor = null;
                    try {
                        try {
                            VideoRestoreAdapter videoRestoreAdapter = (VideoRestoreAdapter) this.item.target;
                            cursor = videoRestoreAdapter.activity.getContentResolver().query(videoRestoreAdapter.mediaUri, new String[]{"_id"}, "_data= ?", selectionArgs, null);
                            int columnIndex = cursor.getColumnIndex("_id");
                            // With no matching row nothing is requested, and the tap has no
                            // further effect.
                            if (cursor.moveToFirst()) {
                                String rowId = String.valueOf(cursor.getInt(columnIndex));
                                Uri videoUri = Uri.withAppendedPath(((VideoRestoreAdapter) this.item.target).mediaUri, rowId);
                                ((VideoRestoreAdapter) this.item.target).pendingUris = new ArrayList<>();
                                ((VideoRestoreAdapter) this.item.target).pendingUris.add(videoUri);
                                // The tapped position goes into static AppUtils state before the
                                // request starts, and a later delete of another item overwrites
                                // it.
                                AppUtils.pendingDeleteIndex = this.item.position;
                                ((VideoRestoreAdapter) this.item.target).requestDelete(((VideoRestoreAdapter) this.item.target).pendingUris);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                }
                break;
            default:
                // Sharing reads the record at item.position in the adapter's current videos list,
                // not item.data.
                String path = ((MediaRecord) ((VideoRestoreAdapter) this.item.target).videos.get(this.item.position)).path;
                try {
                    VideoRestoreAdapter videoRestoreAdapter = (VideoRestoreAdapter) this.item.target;
                    // FileProvider maps the file to a content URI under the app's authority. It
                    // throws IllegalArgumentException for files outside its configured paths,
                    // which the catch logs.
                    videoRestoreAdapter.shareUri = FileProvider.getUriForFile(videoRestoreAdapter.activity, videoRestoreAdapter.activity.getString(R.string.file_provider_authority), new File(path));
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the shared URI.
                    intent.setFlags(1);
                    intent.setDataAndType(((VideoRestoreAdapter) this.item.target).shareUri, "video/*");
                    intent.putExtra("android.intent.extra.SUBJECT", ((VideoRestoreAdapter) this.item.target).activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.STREAM", ((VideoRestoreAdapter) this.item.target).shareUri);
                    // When no app handles SEND, the chooser is skipped but the sheet is still
                    // dismissed.
                    if (intent.resolveActivity(((VideoRestoreAdapter) this.item.target).activity.getPackageManager()) != null) {
                        ((VideoRestoreAdapter) this.item.target).activity.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                    }
                    this.bottomSheet.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
