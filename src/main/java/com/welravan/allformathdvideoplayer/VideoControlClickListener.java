/*
 * Click handler for the player screen's controls. Action 0 acts as back, and any other value
 * toggles playback through the activity's playRequested flag. The toggle either pauses the view
 * and player or, when the activity is not flagged as resumed, starts playback again.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

// Consolidated click listeners
public final class VideoControlClickListener implements View.OnClickListener {
    public final int action;
    public final VideoActivitywp activity;

    public VideoControlClickListener(VideoActivitywp activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
            default:
                // playRequested holds the intended state. Pausing clears it, stops the player if
                // there is one and shows the play icon.
                if (activity.playRequested) {
                    activity.playRequested = false;
                    activity.playerView.onPause();
                    if (activity.exoPlayer != null) {
                        activity.exoPlayer.setPlayWhenReady(false);
                    }
                    activity.playIcon.setVisibility(View.VISIBLE);
                } else {
                    // While activityResumed is true, which the share actions set, a click in the
                    // paused state does nothing.
                    if (!activity.activityResumed) {
                        activity.playRequested = true;
                        activity.playIcon.setVisibility(View.GONE);
                        // The icon is hidden either way, but playback resumes only when the player
                        // exists and audio focus is granted.
                        if (activity.exoPlayer != null && activity.gainAudioFocus()) {
                            activity.exoPlayer.setPlayWhenReady(true);
                        }
                    }
                }
                break;
        }
    }
}
