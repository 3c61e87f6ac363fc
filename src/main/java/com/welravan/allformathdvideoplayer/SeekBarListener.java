/*
 * One listener class serves five seek bars by switching on kind in every callback, so owner must
 * be of the type its kind casts to or the cast throws. Only kind 0 uses the touch callbacks,
 * pairing a removed ticker callback on drag start with a seek and repost on drag end.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * Seek bar listeners chosen by kind; owner is the object the kind works on. Kinds 1 (second player
 * screen, owner a PlayerControlClickListener) and 3 (first player screen, owner an
 * ActionClickListener3) set the window brightness from the brightness dialog's 0-100 bar; kinds 2
 * and 4 set the music stream volume from the volume dialog's bar. Kind 0 is the music player's
 * seek bar (owner the AdTimeoutRunnable kind 2 ticker): a drag shows its time, holds the ticker
 * back and seeks the player on release. Other kinds do nothing.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekBarListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Progress changes made by the code itself are skipped, so only a user drag
                // rewrites the time label.
                if (fromUser) {
                    // Kind 0 progress is in milliseconds, so 65000 shows as 1:05.
                    MainActivity.currentDurationText.setText(PreferenceStore.formatDuration(progress));
                }
                return;
            case 1:
                setBrightness(((PlayerControlClickListener) this.owner).activity, progress);
                return;
            case 3:
                setBrightness(((ActionClickListener3) this.owner).activity, progress);
                return;
            case 2:
                setVolume(((PlayerControlClickListener) this.owner).activity, progress);
                return;
            case 4:
                setVolume(((ActionClickListener3) this.owner).activity, progress);
                return;
            default:
                return;
        }
    }

    /**
     * The window brightness is kept at 1 % or more, so the screen never goes fully dark; the value
     * is kept in AppUtils for the gestures and the next dialog.
     */
    private static void setBrightness(Activity activity, int percent) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Percent 0 becomes 0.01 and 50 becomes 0.5.
        lp.screenBrightness = Math.max(percent, 1) / 100f;
        activity.getWindow().setAttributes(lp);
        // The raw percent is stored, so 0 stays 0 here while the window uses the clamped value.
        AppUtils.brightnessPercent = percent;
        AppUtils.savedBrightness = lp.screenBrightness;
    }

    private static void setVolume(Activity activity, int volume) {
        // "audio" is the AudioManager service name; a null manager leaves the volume unchanged.
        AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
        if (audioManager != null) {
            // Progress is used directly as the stream volume index; flags 0 shows no system volume
            // panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (this.kind == 0) {
            // Removing the ticker stops it from moving the thumb while the user drags it.
            MainActivity.mainHandler.removeCallbacks((Runnable) this.owner);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.kind == 0) {
            // Seek first, then repost the ticker so its next tick reads the new position.
            MainActivity.mediaPlayer.seekTo(seekBar.getProgress());
            MainActivity.mainHandler.post((Runnable) this.owner);
        }
    }
}
