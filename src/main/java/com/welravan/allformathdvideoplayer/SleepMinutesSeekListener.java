/*
 * Drives the minutes seekbar of the sleep timer dialog. Each change of at least 1 stores the
 * minutes on the owning activity and shows them in minutesText; releasing the bar saves that
 * stored value to shared preferences under "sleep_timer_v". Type 0 reaches a NewPvideoActivity
 * through a PlayerControlClickListener, and every other type reaches a PvideoActivity through an
 * ActionClickListener3. Both types write the same key.
 */
package com.welravan.allformathdvideoplayer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

// ======================================================================
// SLEEP TIMER DIALOG (minutes seekbar)
// ======================================================================

public final class SleepMinutesSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;

    /**
     * Label rewritten on every accepted change.
     */
    public final TextView minutesText;

    /**
     * Cast to PlayerControlClickListener for type 0 and to ActionClickListener3 for any other
     * type.
     */
    public final View.OnClickListener listener;

    public SleepMinutesSeekListener(View.OnClickListener listener, TextView minutesText, int type) {
        this.type = type;
        this.listener = listener;
        this.minutesText = minutesText;
    }

    private final void emptyStartTracking(SeekBar seekBar) {
    }

    private final void emptyStartTrackingOther(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Progress 0 is pushed back to 1, so the stored and shown minutes never drop below
                // 1. setProgress calls this method again with 1, and that call does the storing.
                if (progress < 1) {
                    seekBar.setProgress(1);
                    return;
                } else {
                    ((PlayerControlClickListener) this.listener).activity.sleepTimeoutMinutes = progress;
                    this.minutesText.setText("Stop Playing After: " + progress + " minute(s)");
                    return;
                }
            default:
                if (progress < 1) {
                    seekBar.setProgress(1);
                    return;
                } else {
                    ((ActionClickListener3) this.listener).activity.sleepMinutes = progress;
                    this.minutesText.setText("Stop Playing After: " + progress + " minute(s)");
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Saves only on release, so a drag writes once; the value comes from the activity field
        // that onProgressChanged set.
        switch (this.type) {
            case 0:
                NewPvideoActivity activity = ((PlayerControlClickListener) this.listener).activity;
                // Called before AppPrefs.preferences is read below.
                AppPrefs.getInstance(activity);
                int minutes = activity.sleepTimeoutMinutes;
                SharedPreferences.Editor editor = AppPrefs.preferences.edit();
                editor.putInt("sleep_timer_v", minutes);
                editor.apply();
                return;
            default:
                PvideoActivity activity2 = ((ActionClickListener3) this.listener).activity;
                AppPrefs.getInstance(activity2);
                int minutes2 = activity2.sleepMinutes;
                SharedPreferences.Editor editor2 = AppPrefs.preferences.edit();
                editor2.putInt("sleep_timer_v", minutes2);
                editor2.apply();
                return;
        }
    }
}
