/*
 * Handles the sleep timer dialog's buttons. Type 1 stores the chosen minutes as milliseconds in
 * AppUtils.sleepDurationMillis and schedules a broadcast to SleepBroadcastReceiver. Type 0 and
 * every other type cancel that broadcast and any AppUtils.sleepTimer, then bring the sleep icon
 * back. The set and cancel paths build their PendingIntent from the same request code and receiver
 * class, and that match is what lets a cancel reach the scheduled alarm. Every path dismisses the
 * dialog.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// ======================================================================
// SLEEP TIMER DIALOG onClick(View) - type 1 sets the timer, others cancel it
// ======================================================================

public final class SleepTimerClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Supplies the NewPvideoActivity whose sleepTimeoutMinutes, sleepIcon and sleepTextView are
     * read or changed.
     */
    public final PlayerControlClickListener controlListener;

    /**
     * Dismissed whichever button type is handled.
     */
    public final Dialog dialog;

    public SleepTimerClickListener(PlayerControlClickListener controlListener, Dialog dialog, int type) {
        this.type = type;
        this.controlListener = controlListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlayerControlClickListener pcl = this.controlListener;
                // The request code and the SleepBroadcastReceiver intent must stay identical to
                // those in case 1, or this cancel would not match the scheduled alarm.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(pcl.activity.getApplicationContext(), 234324243,
                        new Intent(pcl.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    ((AlarmManager) pcl.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                    pendingIntent.cancel();
                    if (AppUtils.sleepTimer != null) {
                        AppUtils.sleepTimer.cancel();
                    }
                    Toast.makeText(pcl.activity.getApplicationContext(), pcl.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_canceled), Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                // Shows the icon and hides the countdown text, since no timer is active any more.
                pcl.activity.sleepIcon.setVisibility(View.VISIBLE);
                pcl.activity.sleepTextView.setVisibility(View.GONE);
                return;
            case 1:
                PlayerControlClickListener pcl2 = this.controlListener;
                // Read from the activity, where the minutes seekbar stored it with a lower bound
                // of 1.
                int i = pcl2.activity.sleepTimeoutMinutes;
                // Minutes to milliseconds, e.g. 30 minutes gives 1,800,000. The wall-clock (RTC)
                // alarm below fires about 10 ms from now, so the duration travels in
                // AppUtils.sleepDurationMillis, not in the alarm time.
                AppUtils.sleepDurationMillis = i * 60000;
                ((AlarmManager) pcl2.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(0,
                        System.currentTimeMillis() + 10, PendingIntent.getBroadcast(pcl2.activity.getApplicationContext(), 234324243,
                        new Intent(pcl2.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        PendingIntent.FLAG_IMMUTABLE));
                // The toast appends the minute count after the set message, e.g. 30.
                Toast.makeText(pcl2.activity.getApplicationContext(), pcl2.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_set) + " " + Integer.valueOf(i), Toast.LENGTH_SHORT).show();
                // Unlike the cancel paths, this path leaves the icon and text visibility
                // unchanged.
                this.dialog.dismiss();
                return;
            default:
                // Same cancel steps as type 0.
                PlayerControlClickListener pcl3 = this.controlListener;
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(pcl3.activity.getApplicationContext(), 234324243,
                        new Intent(pcl3.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent2 != null) {
                    ((AlarmManager) pcl3.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent2);
                    pendingIntent2.cancel();
                    if (AppUtils.sleepTimer != null) {
                        AppUtils.sleepTimer.cancel();
                    }
                    Toast.makeText(pcl3.activity.getApplicationContext(), pcl3.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_canceled), Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                pcl3.activity.sleepIcon.setVisibility(View.VISIBLE);
                pcl3.activity.sleepTextView.setVisibility(View.GONE);
                return;
        }
    }
}
