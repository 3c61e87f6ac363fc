/*
 * Runnable bound to one PvideoActivity whose kind selects one of four jobs: toggling orientation,
 * polling the player, hiding the system UI, or attaching audio effects. The polling kind reposts
 * itself on controlContainer every 500 ms. It compares the player against values cached on the
 * activity (pendingFlag, playerState, lastPlaylistIndex) and touches the UI only when one of them
 * changes. Kind 2 is the delayed hide that ControlsHideTask posts.
 */
package com.welravan.allformathdvideoplayer;

import android.content.pm.ActivityInfo;
import android.media.audiofx.PresetReverb;

import java.io.File;

// PvideoActivity 使用的 Runnable，按 kind 分发不同任务。
public final class PlayerTask implements Runnable {

    public final int kind;
    public final PvideoActivity activity;

    public PlayerTask(PvideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PvideoActivity activity = this.activity;
        switch (kind) {
            case 0:  // 切换横竖屏
                // Only portrait and the two sensor modes are handled. Sensor landscape, which this
                // code sets, matches no branch, so after one switch from portrait to landscape a
                // second run changes nothing.
                int requestedOrientation = activity.getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    AppUtils.isPortrait = false;
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    AppUtils.isPortrait = true;
                }
                return;
            case 1:  // 播放状态轮询（500ms 一次），空闲时隐藏系统栏
                // The three-second idle test uses lastTouchTime; after more than 3000 ms without a
                // touch and with lockedFlag false, every poll hides the system UI again and sets
                // scrubbing.
                if (!activity.lockedFlag && System.currentTimeMillis() - activity.lastTouchTime > 3000) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                    PvideoActivity.hideControlsIfIdle(activity);
                    activity.scrubbing = true;
                }
                // Reposting comes before the player checks, so the loop keeps running while the
                // player is still null.
                activity.controlContainer.postDelayed(this, 500L);
                if (activity.playerHolder.getPlayer() != null) {
                    // pendingFlag caches the last seen playWhenReady, so the title and play/pause
                    // icon are rewritten only when it flips.
                    if (activity.playerHolder.getPlayer().getPlayWhenReady() != activity.pendingFlag) {
                        activity.pendingFlag = activity.playerHolder.getPlayer().getPlayWhenReady();
                        if (activity.getSupportActionBar() != null && activity.playerHolder.sessionHolder != null && activity.playerHolder.sessionHolder.path != null) {
                            File file = new File(activity.playerHolder.sessionHolder.path);
                            String absolutePath = file.getAbsolutePath();
                            // The title is the text after the last slash: for
                            // /sdcard/Movies/clip.mp4, lastIndexOf gives the index of the final
                            // slash and the substring after it is clip.mp4.
                            activity.getSupportActionBar().setTitle(absolutePath.substring(absolutePath.lastIndexOf("/") + 1));
                        }
                        if (activity.pendingFlag) {
                            activity.playPauseButton.setImageResource(R.drawable.ic_pause_player);
                        } else {
                            activity.playPauseButton.setImageResource(R.drawable.ic_play_player);
                        }
                    }
                    // playerState holds the last sessionHolder whose title was shown. The
                    // comparison is by reference, so the title is refreshed once for each new
                    // sessionHolder, and only when the playback state is 3.
                    if (activity.playerState != activity.playerHolder.sessionHolder
                            && activity.playerHolder.getPlayer().getPlaybackState() == 3)
                    {
                        if (activity.getSupportActionBar() != null && activity.playerHolder.sessionHolder != null && activity.playerHolder.sessionHolder.path != null) {
                            File file = new File(activity.playerHolder.sessionHolder.path);
                            String absolutePath = file.getAbsolutePath();
                            activity.getSupportActionBar().setTitle(absolutePath.substring(absolutePath.lastIndexOf("/") + 1));
                        }
                        activity.playerState = activity.playerHolder.sessionHolder;
                    }
                    else
                    {
                        activity.playerHolder.getClass();
                    }
                    if (activity.lastPlaylistIndex != activity.playerHolder.getCurrentPosition()) {
                        activity.lastPlaylistIndex = activity.playerHolder.getCurrentPosition();
                        // The index is cached before the bounds check, so a negative value or one
                        // at or past pendingItems.size() is remembered but never scrolled to.
                        if (activity.lastPlaylistIndex >= 0 && activity.lastPlaylistIndex < activity.playerHolder.pendingItems.size()) {
                            activity.playlistView.smoothScrollToPosition(activity.lastPlaylistIndex);
                        }
                    }
                }
                return;
            case 2:  // 隐藏系统栏
                activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                PvideoActivity.hideControlsIfIdle(activity);
                activity.scrubbing = true;
                return;
            default:  // 创建 PresetReverb 并初始化各音效
                try {
                    // Every effect is built on the current player's audio session id, so getPlayer
                    // must be non-null here. Any exception is caught and printed, and the
                    // remaining steps of the block are left undone.
                    activity.presetReverb = new PresetReverb(0, activity.playerHolder.getPlayer().getAudioSessionId());
                    boolean effectsEnabled = PreferenceStore.getInstance(activity.getApplicationContext()).isEffectsEnabled();
                    PvideoActivity.setEffectsEnabled(activity, effectsEnabled);
                    EqualizerHolder.attachToSession(activity.playerHolder.getPlayer().getAudioSessionId(), activity);
                    AudioEffectHelper.attachEffect(activity.playerHolder.getPlayer().getAudioSessionId(), activity);
                    EqualizerHelper.initVirtualizer(activity.playerHolder.getPlayer().getAudioSessionId(), activity);
                    LoudnessHelper.attach(activity.playerHolder.getPlayer().getAudioSessionId(), activity);
                    PvideoActivity.loadPresets(activity);
                    // The enabled state read before attaching is stored and applied again after
                    // loadPresets, so the new effects end in that saved state.
                    if (effectsEnabled) {
                        PreferenceStore.getInstance(activity.getApplicationContext()).setEffectsEnabled(true);
                        PvideoActivity.setEffectsEnabled(activity, true);
                    } else {
                        PreferenceStore.getInstance(activity.getApplicationContext()).setEffectsEnabled(false);
                        PvideoActivity.setEffectsEnabled(activity, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
