/*
 * Runs one of three player-screen jobs on a NewPvideoActivity, picked by the type fixed at
 * construction. The type 1 job reposts itself on controlContainer every 500 ms, so once posted it
 * keeps running until it is removed from that view's queue. Each tick reads and updates fields it
 * shares with the activity: lastTouchTime, pendingAction, currentVideo and currentPlaylistIndex.
 * These hold the last seen values, so the title, play/pause icon and playlist scroll change only
 * when the player moves away from them. The audio job wraps every step in one try block.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.media.audiofx.PresetReverb;

import java.io.File;

/**
 * type 0: toggles the screen orientation, type 1: periodic UI and playback sync,
 * any other type: attaches the audio effects to the player's audio session.
 */
public final class PlayerTickTask implements Runnable {
    public final NewPvideoActivity activity;
    /**
     * Selects the branch in run(). It cannot change after construction, so each kind of job needs
     * its own instance.
     */
    public final int type;

    public PlayerTickTask(NewPvideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewPvideoActivity newPvideoActivity;
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                int requestedOrientation = activity.getRequestedOrientation();
                // Only portrait (1) and the sensor modes 4 and 10 are toggled. Portrait goes to
                // sensor landscape (6) and the sensor modes go to sensor portrait (7). Any other
                // orientation is left unchanged. AppUtils.isPortrait is kept in step with the
                // new value.
                if (requestedOrientation == 1) {
                    activity.setRequestedOrientation(6);
                    AppUtils.isPortrait = false;
                    return;
                } else if (requestedOrientation == 4 || requestedOrientation == 10) {
                    activity.setRequestedOrientation(7);
                    AppUtils.isPortrait = true;
                    return;
                } else {
                    return;
                }
            case 1:
                // The screen counts as idle after more than 3000 ms since lastTouchTime; for
                // example, a last touch at 10000 ms hides at 13001 ms. While idle, each tick sets
                // the decor view's system UI visibility and hides the controls again.
                if (System.currentTimeMillis() - this.activity.lastTouchTime > 3000) {
                    this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                    NewPvideoActivity.hideControls(this.activity);
                }
                // The repost comes before the player check, so ticking goes on while there is no
                // player and the later steps resume once one appears.
                this.activity.controlContainer.postDelayed(this, 500);
                if (this.activity.playbackController.getPlayer() != null) {
                    // pendingAction mirrors getPlayWhenReady(). Because it is updated only on a
                    // change, the title and play/pause icon refresh once per transition, not on
                    // every tick.
                    if (this.activity.playbackController.getPlayer().getPlayWhenReady() != this.activity.pendingAction) {
                        this.activity.pendingAction = this.activity.playbackController.getPlayer().getPlayWhenReady();
                        if (this.activity.getSupportActionBar() != null) {
                             File file = new File(this.activity.playbackController.sessionHolder.path);
                             // The title bar shows the text after the last slash, e.g.
                             // "/sdcard/Movies/a.mp4" gives "a.mp4".
                             String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                            this.activity.getSupportActionBar().setTitle(name);
                        }
                        if (this.activity.pendingAction) {
                            this.activity.playPauseButton.setImageResource(R.drawable.ic_pause_player);
                        } else {
                            this.activity.playPauseButton.setImageResource(R.drawable.ic_play_player);
                        }
                    }
                    // This is a reference comparison. The title is refreshed and currentVideo
                    // advanced only when the session holder object changed and the playback state
                    // is 3.
                    if (this.activity.currentVideo == this.activity.playbackController.sessionHolder || this.activity.playbackController.getPlayer().getPlaybackState() != 3) {
                        this.activity.playbackController.getClass();
                    } else {
                        if (this.activity.getSupportActionBar() != null) {
                              File file = new File(this.activity.playbackController.sessionHolder.path);
                              String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                            this.activity.getSupportActionBar().setTitle(name);
                        }
                        this.activity.currentVideo = this.activity.playbackController.sessionHolder;
                    }
                    // When the controller's position changes, currentPlaylistIndex is always
                    // updated, but the list scrolls only for an index inside pendingItems. For
                    // example, with 5 items, index 4 scrolls while -1 or 5 does not.
                    if (this.activity.currentPlaylistIndex != this.activity.playbackController.getCurrentPosition()) {
                        this.activity.currentPlaylistIndex = this.activity.playbackController.getCurrentPosition();
                        if (this.activity.currentPlaylistIndex >= 0 && this.activity.currentPlaylistIndex < this.activity.playbackController.pendingItems.size()) {
                            this.activity.playlistView.smoothScrollToPosition(this.activity.currentPlaylistIndex);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                newPvideoActivity = this.activity;
                try {
                    // Any exception in this block, such as from a missing player or an effect the
                    // device will not create, is caught below, and every step after the failing
                    // one is skipped.
                    newPvideoActivity.presetReverb = new PresetReverb(0, newPvideoActivity.playbackController.getPlayer().getAudioSessionId());
                    // AppPrefs.getInstance is called with the application context before each
                    // static AppPrefs use here; its return value is not kept.
                    AppPrefs.getInstance(newPvideoActivity.getApplicationContext());
                    // The flag is read once. It sets the equalizer state before the effects are
                    // attached and is written back after.
                    boolean isEnabled = AppPrefs.isEnabled();
                    NewPvideoActivity.setEqualizerEnabled(newPvideoActivity, isEnabled);
                    // Each helper is passed the same audio session id as the reverb, together with
                    // the activity.
                    BassBoostHelper.attach(newPvideoActivity.playbackController.getPlayer().getAudioSessionId(), newPvideoActivity);
                    AudioEffectHelper.attachEffect(newPvideoActivity.playbackController.getPlayer().getAudioSessionId(), newPvideoActivity);
                    EqualizerHelper.initVirtualizer(newPvideoActivity.playbackController.getPlayer().getAudioSessionId(), newPvideoActivity);
                    LoudnessHelper.attach(newPvideoActivity.playbackController.getPlayer().getAudioSessionId(), newPvideoActivity);
                    NewPvideoActivity.loadEqualizerPresets(newPvideoActivity);
                    // The flag read at the start is saved back and applied again, so the
                    // preference and the equalizer end in the same state. For example, false saves
                    // FALSE and passes FALSE to setEqualizerEnabled.
                    if (!isEnabled) {
                        AppPrefs.getInstance(newPvideoActivity.getApplicationContext());
                        AppPrefs.saveFlag(Boolean.FALSE);
                        NewPvideoActivity.setEqualizerEnabled(newPvideoActivity, Boolean.FALSE);
                        return;
                    }
                    AppPrefs.getInstance(newPvideoActivity.getApplicationContext());
                    AppPrefs.saveFlag(Boolean.TRUE);
                    NewPvideoActivity.setEqualizerEnabled(newPvideoActivity, Boolean.TRUE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
