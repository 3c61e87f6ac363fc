/*
 * Handles a click inside the sleep-timer dialog, with the branch chosen by an action code fixed at
 * construction: one code schedules the sleep broadcast and the others cancel it. Every branch
 * reaches the app context, the sleep icon and text views, and the chosen minutes through the
 * owner's activity. Branches share the static AppUtils.sleepTimer and
 * AppUtils.sleepDurationMillis. Setting and cancelling build the PendingIntent from the same
 * request code and receiver class, so the cancel branches refer to the broadcast that the set
 * branch registered.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

public final class SleepTimerClickListener2 implements View.OnClickListener {
    /**
     * 0 cancels and 1 sets; every other value falls to the default branch, which also cancels.
     */
    public final int action;
    public final Dialog dialog;
    public final ActionClickListener3 owner;

    public SleepTimerClickListener2(ActionClickListener3 actionClickListener3, Dialog dialog, int i) {
        this.action = i;
        this.owner = actionClickListener3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int flags;
        switch (this.action) {
            case 0:
                ActionClickListener3 parent = this.owner;
                PendingIntent service = PendingIntent.getBroadcast(parent.activity.getApplicationContext(),
                        234324243,
                        new Intent(parent.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        67108864);
                if (service != null) {
                    ((AlarmManager) parent.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(service);
                    // The alarm and the PendingIntent are both cancelled, then the shared
                    // countdown, which is skipped when it is null.
                    service.cancel();
                    CountDownTimer countDownTimer = AppUtils.sleepTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Toast.makeText(parent.activity.getApplicationContext(),
                            parent.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_canceled),
                            Toast.LENGTH_SHORT).show();
                }
                // Runs even when no PendingIntent was returned, so the dialog always closes and
                // the sleep icon replaces the countdown text.
                this.dialog.dismiss();
                parent.activity.sleepIcon.setVisibility(View.VISIBLE);
                parent.activity.sleepText.setVisibility(View.GONE);
                return;
            case 1:
                ActionClickListener3 parent2 = this.owner;
                // Stores the length in milliseconds, e.g. 15 minutes gives 15 × 60000 = 900000;
                // the alarm below fires only 10 ms from now, so the timer length is kept here, not
                // in the alarm time.
                AppUtils.sleepDurationMillis = parent2.activity.sleepMinutes * 60000;
                ((AlarmManager) parent2.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10, PendingIntent.getBroadcast(parent2.activity.getApplicationContext(),
                        234324243,
                        new Intent(parent2.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        67108864));
                // Appends the raw minute count after the localized "set" message.
                Toast.makeText(parent2.activity.getApplicationContext(),
                        parent2.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_set) + " " + parent2.activity.sleepMinutes,
                        Toast.LENGTH_SHORT).show();
                // Unlike the cancel branches, this leaves the icon and text visibility unchanged.
                this.dialog.dismiss();
                return;
            default:
                ActionClickListener3 parent3 = this.owner;
                // Picks one PendingIntent flag value for API 31 and above and another below it;
                // apart from this choice, the branch matches case 0.
                if (Build.VERSION.SDK_INT >= 31) {
                    flags = 67108864;
                } else {
                    flags = 134217728;
                }
                PendingIntent service2 = PendingIntent.getBroadcast(parent3.activity.getApplicationContext(),
                        234324243,
                        new Intent(parent3.activity.getApplicationContext(), SleepBroadcastReceiver.class),
                        flags);
                if (service2 != null) {
                    ((AlarmManager) parent3.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(service2);
                    service2.cancel();
                    CountDownTimer countDownTimer2 = AppUtils.sleepTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    Toast.makeText(parent3.activity.getApplicationContext(),
                            parent3.activity.getApplicationContext().getResources().getString(R.string.sleep_timer_canceled),
                            Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                parent3.activity.sleepIcon.setVisibility(View.VISIBLE);
                parent3.activity.sleepText.setVisibility(View.GONE);
                return;
        }
    }
}
