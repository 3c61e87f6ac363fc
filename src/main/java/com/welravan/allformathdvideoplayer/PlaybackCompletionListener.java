package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

/**
 * When playback ends, plays the entry at MainActivity.currentIndex from the shared song list, then
 * refreshes the notifier. The index is not advanced here, so the song played is whatever
 * currentIndex holds at that moment.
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
                int currentIndex = MainActivity.currentIndex;
                this.controller.playSong(this.context, currentIndex, songList);
                // Runs after playSong, so the refresh happens once the next song has been
                // requested.
                PlaybackNotifier.update();
                return;
            }
            default: {
                ArrayList songList = MainActivity.songList;
                int currentIndex = MainActivity.currentIndex;
                this.controller.playSong(this.context, currentIndex, songList);
                PlaybackNotifier.update();
                return;
            }
        }
    }
}
