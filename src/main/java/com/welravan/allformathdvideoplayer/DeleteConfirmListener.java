/*
 * Deletes a media file once the user confirms in a dialog, with the integer type given at
 * construction choosing how. Types 0 and 2 delete the file directly, drop its row from an
 * adapter's list, broadcast a media-scan request, set two AppUtils flags and show a toast. Type 1
 * and every other type act on an image activity's current path. On API 30 and above, type 1 finds
 * the file's MediaStore id and hands a content uri to the activity. Otherwise a media scan with a
 * MediaDeleteListener runs, and a DelayedControlsTask is posted one second later.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.welravan.allformathdvideoplayer.wp.SelectedImageActivity;
import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The dialog's which argument is ignored and type alone picks the branch, so target must be the
 * class that branch casts to or a ClassCastException is thrown.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DeleteConfirmListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any type other than 0, 1 or 2 falls to the default branch.
        switch (this.type) {
            case 0: {
                ItemClickListener3 itemClickListener3 = (ItemClickListener3) this.target;
                MediaAdapter mediaAdapter = (MediaAdapter) itemClickListener3.target;
                String path = ((MediaRecord) mediaAdapter.items.get(itemClickListener3.position)).path;
                // The list entry is removed only when File.delete returns true; on failure the
                // flags, toast and adapter notification still run.
                if (new File(path).delete()) {
                    mediaAdapter.items.remove(itemClickListener3.position);
                    try {
                        // An exception from the scan broadcast is printed and does not stop the
                        // steps after it.
                        mediaAdapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both static flags are set on every path through this case, whether or not the
                // file was deleted.
                AppUtils.pendingReset = true;
                AppUtils.needsRefresh = true;
                Toast.makeText(mediaAdapter.activity, ((MediaListFragment) mediaAdapter.host).getResources().getString(R.string.delete_toast), 0).show();
                mediaAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                Cursor cursor = null;
                SelectedImageClickListener2 selectedImageClickListener2 = (SelectedImageClickListener2) this.target;
                SelectedImageActivity selectedImageActivity = selectedImageClickListener2.activity;
                if (Build.VERSION.SDK_INT >= 30) {
                    // Look up the MediaStore id of the file and let the activity delete it by content uri
                    try {
                        // The query matches rows whose _data column equals the activity's current
                        // path, and only the first matching row is used.
                        cursor = selectedImageActivity.getContentResolver().query(selectedImageActivity.imageCollectionUri, new String[]{"_id"}, "_data= ?", new String[]{selectedImageActivity.currentPath}, null);
                        int columnIndex = cursor.getColumnIndex("_id");
                        if (cursor.moveToFirst()) {
                            Uri contentUri = Uri.withAppendedPath(selectedImageActivity.imageCollectionUri, String.valueOf(cursor.getInt(columnIndex)));
                            selectedImageActivity.uriList = new ArrayList();
                            selectedImageActivity.uriList.add(contentUri);
                            selectedImageActivity.requestDelete(selectedImageActivity, selectedImageActivity.uriList);
                        }
                        // A null cursor returns here without closing; otherwise control falls
                        // through to the close after the version check.
                        if (cursor == null) {
                            return;
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        if (cursor == null) {
                            return;
                        }
                    } catch (Throwable th) {
                        // A Throwable that is not an Exception closes the cursor before it is
                        // rethrown.
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                } else {
                    ContentResolver contentResolver = selectedImageActivity.getContentResolver();
                    MediaScannerConnection.scanFile(selectedImageActivity, new String[]{selectedImageActivity.currentPath}, null, new MediaDeleteListener(contentResolver, 0));
                    // Handler() binds to the current thread's looper, and task code 20 runs 1000
                    // ms later whether or not the scan callback has fired.
                    new Handler().postDelayed(new DelayedControlsTask(this, 20), 1000L);
                    return;
                }
                cursor.close();
                return;
            }
            case 2: {
                PopupMenuItemClickListener popupMenuItemClickListener = (PopupMenuItemClickListener) this.target;
                String path = popupMenuItemClickListener.owner.song.path;
                if (new File(path).delete()) {
                    // The entry is removed at the row the popup belongs to.
                    popupMenuItemClickListener.owner.adapter.songs.remove(popupMenuItemClickListener.owner.position);
                    try {
                        popupMenuItemClickListener.owner.adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
                AppUtils.pendingReset = true;
                AppUtils.needsRefresh = true;
                Toast.makeText(popupMenuItemClickListener.owner.adapter.context, popupMenuItemClickListener.owner.adapter.context.getResources().getString(R.string.delete_toast), 0).show();
                popupMenuItemClickListener.owner.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SelectedImageClickListener selectedImageClickListener = (SelectedImageClickListener) this.target;
                WpSelectedImageActivity wpSelectedImageActivity = selectedImageClickListener.activity;
                ContentResolver contentResolver = wpSelectedImageActivity.getContentResolver();
                // Unlike type 1, this branch has no API-level check, so the scan with
                // MediaDeleteListener code 1 always runs and task code 28 follows after 1000 ms.
                MediaScannerConnection.scanFile(wpSelectedImageActivity, new String[]{wpSelectedImageActivity.currentPath}, null, new MediaDeleteListener(contentResolver, 1));
                new Handler().postDelayed(new DelayedControlsTask(this, 28), 1000L);
                return;
            }
        }
    }
}
