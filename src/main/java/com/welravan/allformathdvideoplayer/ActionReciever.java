/*
 * Broadcast receiver for the music notification. A tap on the notification sets a pending-startup
 * flag and reopens MainActivity. Button extras go to PlaybackController together with
 * MainActivity's shared song index and song list.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the music notification's buttons (PlaybackController.updateNotification): extra action
 * "playPause", "next" or "back" drives the player; extra musicc (a tap on the notification) brings
 * MainActivity back, whose StartupRunnable kind 1 then opens the music tab once
 * (AppUtils.startupPending).
 */
public final class ActionReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("musicc", false)) {
            // Set before the activity starts, so MainActivity's startup step already sees the flag
            // when it runs and opens the music tab.
            AppUtils.startupPending = true;
            Intent open = new Intent(context, MainActivity.class);
            // Needed because the receiver's context is not an activity, and Android refuses to
            // start an activity from such a context without a new task.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
            return;
        }
        String action = intent.getStringExtra("action");
        // Next and previous need a song to move from.
        if (action == null || MainActivity.songList.isEmpty()) {
            return;
        }
        switch (action) {
            case "playPause":
                PlaybackController.togglePlayPause(context);
                break;
            case "next":
                MainActivity.playbackController.playNext(context, MainActivity.songIndex, MainActivity.songList);
                break;
            case "back":
                MainActivity.playbackController.playPrevious(context, MainActivity.songIndex, MainActivity.songList);
                break;
            default:
                break;
        }
    }
}
