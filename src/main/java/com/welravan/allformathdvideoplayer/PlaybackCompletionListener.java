package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

/**
 * When playback ends, plays the next song of the shared song list (playNext, which wraps from the
 * last song to the first), then brings the cover carousel to it. After the last song it wraps only
 * while repeat-all is on (MainActivity.isPlaybackActive, set by the repeat button).
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Context context;
    public final PlaybackController controller;
    public final int mode;

    public PlaybackCompletionListener(PlaybackController playbackController, Context context, int i) {
        this.mode = i;
        this.controller = playbackController;
        this.context = context;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Mode 0 and every other value run the same steps.
        switch (this.mode) {
            case 0: {
                ArrayList songList = MainActivity.songList;
                int currentIndex = MainActivity.songIndex;
                if (currentIndex >= songList.size() - 1 && !MainActivity.isPlaybackActive) {
                    return;
                }
                this.controller.playNext(this.context, currentIndex, songList);
                // Runs after playNext, so the refresh happens once the next song has been
                // requested.
                BassBoostHelper.refreshQueue();
                return;
            }
            default: {
                ArrayList songList = MainActivity.songList;
                int currentIndex = MainActivity.songIndex;
                if (currentIndex >= songList.size() - 1 && !MainActivity.isPlaybackActive) {
                    return;
                }
                this.controller.playNext(this.context, currentIndex, songList);
                BassBoostHelper.refreshQueue();
                return;
            }
        }
    }
}
