/*
 * Handles a choice from a song's popup menu by matching the item title against string resources,
 * then plays, deletes or shares the song held by the owning SongClickListener. Play updates shared
 * static state on MainActivity and AppUtils (the index, preferences, the current path) and starts
 * playback through the playback controller. Delete asks MediaStore for a system confirmation
 * request on Android 11 and newer, or shows a confirmation dialog on older versions. Share sends
 * the file through a FileProvider content URI, and the method returns true in every case.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final PopupMenu popupMenu;
    public final View anchorView;
    public final SongClickListener owner;

    public PopupMenuItemClickListener(SongClickListener owner, View anchorView, PopupMenu popupMenu) {
        this.owner = owner;
        this.anchorView = anchorView;
        this.popupMenu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Matching on titles ties each branch to the exact string resources used for the menu
        // items. An item with any other title skips every branch, leaves the popup open and only
        // returns true.
        String title = item.getTitle().toString();
        if (title.equals(owner.adapter.context.getResources().getString(R.string.play_txt))) {
            if (owner.position >= owner.adapter.spanCount) {
                ImageView shortButton = MainActivity.dShortButton;
            } else {
                ImageView shortButton = MainActivity.dShortButton;
            }
                MainActivity.songIndex = owner.position - 1;
                 Animation a = AnimationUtils.loadAnimation(owner.adapter.context, R.anim.bounce);
                anchorView.startAnimation(a);
                // Scrolls to the row just before the tapped position.
                MainActivity.photoRecycler.scrollToPosition(owner.position - 1);
                MainActivity.preferences.edit().putInt("SONG_INDEX", MainActivity.songIndex).apply();
                // songIndex is stored as position - 1 and then overwritten with position and
                // stored again, so SONG_INDEX ends equal to the adapter position. For example,
                // position 5 stores 4 and then 5.
                MainActivity.songIndex = owner.position;
                owner.adapter.notifyDataSetChanged();
                MainActivity.preferences.edit().putInt("SONG_INDEX", MainActivity.songIndex).apply();
                // The current path is set before playback starts and before notifyDataSetChanged,
                // so rebound rows compare against the new song.
                AppUtils.currentSongPath = owner.song.path;
                MainActivity.playbackController.playSong(owner.song, owner.adapter.context, owner.adapter.songs);

                    for (int i = 0; i < owner.adapter.songs.size(); i++) {
                        if (((Song) owner.adapter.songs.get(i)).path.equals(AppUtils.currentSongPath)) {
                            ImageView shortButton = MainActivity.dShortButton;
                        }
                    }
                owner.adapter.notifyDataSetChanged();
                // Indexes the adapter list with songIndex, which now equals position, so position
                // must be within songs. The saved SONG_ID is what SongAdapter scans for when it
                // recomputes the current index.
                MainActivity.preferences.edit().putString("SONG_ID", ((Song) owner.adapter.songs.get(MainActivity.songIndex)).id).apply();
                popupMenu.dismiss();
            } else if (title.equals(owner.adapter.context.getResources().getString(R.string.delete_txt))) {
            // Dismisses the popup before either the system request or the dialog appears.
            popupMenu.dismiss();

            // From Android 11 the app asks the system to delete media it may not own, so it first
            // looks up the MediaStore row ID for the song's file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A fresh list is used on each delete, so it holds at most this one URI.
                owner.adapter.urisToDelete = new ArrayList<>();
                String[] proj = {MediaStore.Audio.Media._ID};
                String selection = MediaStore.Audio.Media.DATA + "= ?";
                String[] selectionArgs = new String[]{owner.song.path};
                Cursor audioCursor = null;
                try {
                    audioCursor = owner.adapter.context.getContentResolver()
                            .query(owner.adapter.contentUri, proj, selection, selectionArgs, null);
                    // If the query returns null, this line throws and the catch block absorbs it,
                    // leaving urisToDelete empty.
                    int columnIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    if (audioCursor.moveToFirst()) {
                        long id = audioCursor.getInt(columnIndex);
                        String idStr = String.valueOf(id);
                        // The row ID is appended as a path segment to the external audio URI. For
                        // example, ID 42 gives that URI followed by /42.
                        Uri deleteUri = Uri.withAppendedPath(owner.adapter.contentUri, idStr);
                        owner.adapter.urisToDelete.add(deleteUri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (audioCursor != null) audioCursor.close();
                }
                // Records the row position and a pending flag in AppUtils statics before the
                // request starts, because the outcome arrives later as an activity result under
                // deleteRequestCode.
                AppUtils.pendingPosition = owner.position;
                AppUtils.musicResultPending = true;
                Context context = owner.adapter.context;
                ArrayList uris = owner.adapter.urisToDelete;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Ask the system to confirm deleting the media entries
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
                    try {
                        ((Activity) owner.adapter.context)
                                .startIntentSenderForResult(deleteRequest.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                 // Before Android 11 the app shows its own confirmation dialog. Both listeners
                 // receive the value 2, and the positive one also receives this listener.
                 new AlertDialog.Builder(owner.adapter.context)
                        .setTitle(owner.adapter.context.getResources().getString(R.string.delete_txt))
                        .setMessage(owner.adapter.context.getResources().getString(R.string.delete_txt1))
                        .setNegativeButton(owner.adapter.context.getString(R.string.cancel),new DialogNegativeListener(2))
                        .setPositiveButton(owner.adapter.context.getString(R.string.ok),new DeleteConfirmListener(this,2)).show();
            }
        } else if (title.equals(owner.adapter.context.getResources().getString(R.string.more_memu_txt3))) {
            popupMenu.dismiss();
            Context context = owner.adapter.context;
            // FileProvider.getUriForFile throws IllegalArgumentException unless the authority
            // matches a declared provider that covers this file's path.
            String authority = context.getString(R.string.file_provider_authority);
            File file = new File(owner.song.path);
            Uri fileUri = FileProvider.getUriForFile(context, authority, file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, owner.adapter.context.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            owner.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Via"));
        }
        return true;
    }
}
