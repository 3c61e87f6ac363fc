package com.welravan.allformathdvideoplayer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welravan.allformathdvideoplayer.ads.App;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Delayed steps posted on the main looper; kind picks the step. Kinds 7 (online, no app-open ad),
 * 8 (offline) and 9 (the splash timeout) move the splash screen on. Kind 10 syncs the popup
 * player's play/pause icon. Kind 2 ticks the music seek bar and kind 5 restores the last song
 * into the music player at start.
 */
public final class AdTimeoutRunnable implements Runnable {
    public final int kind;

    /** The music seek-bar ticker made last; an older kind-2 ticker stops at its next tick. */
    private static AdTimeoutRunnable seekTicker;

    public AdTimeoutRunnable(int kind) {
        this.kind = kind;
        if (kind == 2) {
            seekTicker = this;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                tickSeekBar();
                break;
            case 5:
                restoreLastSong();
                break;
            case 7:
            case 8:
            case 9:
                leaveSplash();
                break;
            case 10: {
                // Posted by VideoService half a second after the popup player opens: its play/pause
                // icon is brought in step with the new item's play state.
                VideoService service = ServiceController.INSTANCE.service;
                if (service != null && service.popupView != null) {
                    if (service.isPlaying()) {
                        service.playbackControls.setClosed(false);
                    } else {
                        service.playbackControls.setOpen(false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 2, the music seek bar's ticker (PlaybackController.updateSeekBar makes one per call):
     * shows the player's position on MainActivity.seekBar with the elapsed and total times, again
     * every 500 ms while the player plays. SeekBarListener kind 0 holds it back while the bar is
     * dragged.
     */
    private void tickSeekBar() {
        MediaPlayer player = MainActivity.mediaPlayer;
        if (this != seekTicker || player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        MainActivity.seekBar.setProgress(position);
        MainActivity.currentDurationText.setText(PreferenceStore.formatDuration(position));
        MainActivity.totalDurationText.setText(PreferenceStore.formatDuration(player.getDuration()));
        if (player.isPlaying()) {
            MainActivity.mainHandler.postDelayed(this, 500);
        }
    }

    /**
     * Kind 5, posted by StartupRunnable kind 0 once the saved queue is back in MainActivity.songList:
     * the song saved under SONG_INDEX returns to the mini player (names from SONG_NAME/ARTIST_NAME,
     * times from SONG_DUR/SONG_MAX_DUR) and to the MediaPlayer, prepared and paused at SONG_DUR, so
     * the play button resumes it. Nothing happens while a song is playing, nor when the song cannot be
     * prepared.
     */
    private static void restoreLastSong() {
        ArrayList songList = MainActivity.songList;
        MediaPlayer player = MainActivity.mediaPlayer;
        if (songList.isEmpty() || player == null || player.isPlaying()) {
            return;
        }
        SharedPreferences prefs = MainActivity.preferences;
        int index = prefs.getInt("SONG_INDEX", 0);
        if (index < 0 || index >= songList.size()) {
            index = 0;
        }
        MainActivity.songIndex = index;
        Song song = (Song) songList.get(index);
        int position = prefs.getInt("SONG_DUR", 0);
        try {
            player.reset();
            player.setDataSource(song.path);
            player.prepare();
            player.seekTo(position);
        } catch (IOException | RuntimeException e) {
            // A song that is gone or unreadable leaves the player idle and the mini player as it
            // was (a play tap on an idle player would fail); tapping a song plays again.
            e.printStackTrace();
            return;
        }
        String songName = prefs.getString("SONG_NAME", song.title);
        String artistName = prefs.getString("ARTIST_NAME", song.artist);
        MainActivity.slidedDownLayout.setVisibility(View.VISIBLE);
        MainActivity.downSongNameText.setText(songName);
        MainActivity.downArtistNameText.setText(artistName);
        MainActivity.upSongNameText.setText(songName);
        MainActivity.upArtistNameText.setText(artistName);
        MainActivity.currentDurationText.setText(PreferenceStore.formatDuration(position));
        MainActivity.totalDurationText.setText(PreferenceStore.formatDuration(prefs.getInt("SONG_MAX_DUR", 0)));
        MainActivity.photoRecycler.scrollToPosition(index);
        MainActivity.playIcon = R.drawable._play;
        MainActivity.downPlayPauseButton.setImageResource(R.drawable._play);
        MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_play_player);
        AppUtils.currentSongPath = song.path;
        player.setOnCompletionListener(new PlaybackCompletionListener(MainActivity.playbackController, AppUtils.mainActivity, 1));
        PlaybackController.updateSeekBar();
    }

    /**
     * Opens the language screen until a language was chosen, then the permission screen while the
     * media permissions are missing, else the main screen. Runs once: the splash is finishing after.
     */
    private static void leaveSplash() {
        SplashActivity splash = SplashActivity.instance;
        if (splash == null || splash.isFinishing()) {
            return;
        }
        if (splash.timerHandler != null && splash.timerRunnable != null) {
            splash.timerHandler.removeCallbacks(splash.timerRunnable);
        }
        AnalyticsLogger.logEvent(App.analytics, "SplashAct_next");
        Class<?> next;
        if (!PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("umvpsetvalueee", false)) {
            next = LanguageActivity.class;
        } else if (!hasMediaPermissions(splash)) {
            next = PermissionActivity.class;
        } else {
            next = MainActivity.class;
        }
        splash.startActivity(new Intent(splash, next));
        splash.finish();
    }

    /** The same permissions the splash asks before it preloads videos; 0 is PERMISSION_GRANTED. */
    private static boolean hasMediaPermissions(SplashActivity splash) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(splash, Manifest.permission.READ_MEDIA_IMAGES) == 0
                    && ContextCompat.checkSelfPermission(splash, Manifest.permission.READ_MEDIA_VIDEO) == 0
                    && ContextCompat.checkSelfPermission(splash, Manifest.permission.READ_MEDIA_AUDIO) == 0
                    && ContextCompat.checkSelfPermission(splash, Manifest.permission.POST_NOTIFICATIONS) == 0;
        }
        return ContextCompat.checkSelfPermission(splash, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                && ContextCompat.checkSelfPermission(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
    }
}
