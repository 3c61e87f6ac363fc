/*
 * Reacts to player callbacks for the video service and ignores most of them. On an error it hands
 * the service the "next" action. When playback ends it either advances to the next pending
 * playlist item, closing any open options, volume or brightness dialog and restarting playback,
 * or, if no usable next index exists, posts message 1 to the handler of whichever activity
 * AppUtils.isNewPlayer selects. A shuffle toggle reshuffles the service playlist.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Message;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

/**
 * A class to listen on player events in the video service
 */
public final class PlayerEventListener implements Player.Listener {
    public final VideoService service;

    public PlayerEventListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerError(
            PlaybackException playbackException
    ) {
        String.valueOf(playbackException.getCause());
        // A failed item is skipped through the same action string the service handles for "next".
        service.handleAction(
                "com.welravan.allformathdvideoplayer.next");
    }

    // playbackState as integer
    // 1 means 'STATE_IDLE'
    // 2 means 'STATE_BUFFERING'
    // 3 means 'STATE_READY'
    // 4 means 'STATE_ENDED'
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Move on to the next item when playback has ended
        if (playbackState == Player.STATE_ENDED) {
            // The index is bounds-checked before get, so an invalid one falls through to the end
            // message instead of throwing. Example: with 3 pending items a next index of 3 fails
            // the last check.
            if (service.playlist.pendingItems.size() != 0
                    && service.getNextIndexOrNone() != -1
                    && service.getNextIndexOrNone() < service.playlist.pendingItems.size()) {
                // The chosen item is stored in the playlist before playback is restarted below.
                service.playlist.sessionHolder = service.playlist.pendingItems.get(
                        service.getNextIndexOrNone());

                if (AppUtils.playerActivity != null) {
                    if (AppUtils.playerActivity.optionsDialog != null && AppUtils.playerActivity.optionsDialog.isShowing()) {
                        AppUtils.playerActivity.optionsDialog.dismiss();
                    }
                    if (AppUtils.playerActivity.volumeDialog != null && AppUtils.playerActivity.volumeDialog.isShowing()) {
                        AppUtils.playerActivity.volumeDialog.dismiss();
                    }
                    if (AppUtils.playerActivity.brightnessDialog != null && AppUtils.playerActivity.brightnessDialog.isShowing()) {
                        AppUtils.playerActivity.brightnessDialog.dismiss();
                    }
                }

                // Only the older player activity gets its hide scheduled here.
                if (!AppUtils.isNewPlayer && AppUtils.playerActivity != null) {
                    AppUtils.playerActivity.scheduleHide();
                }

                service.startPlayback(false);
                // Returning here means the end message below is sent only when no next item was
                // chosen.
                return;
            }
        }

        if (Player.STATE_ENDED == playbackState) {
            if (AppUtils.isNewPlayer) {
                // Both handlers receive what = 1; isNewPlayer only picks which one gets it.
                Message m = new Message();
                m.what = 1;
                NewPvideoActivity.handler.sendMessage(m);
            } else {
                Message m = new Message();
                m.what = 1;
                PvideoActivity.hideHandler.sendMessage(m);
            }
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // Runs on both enabling and disabling, since the flag is not checked.
        service.shufflePlaylist();
    }

    public final void onSeekProcessed() {
        ServiceController.INSTANCE.getClass();
    }
}
