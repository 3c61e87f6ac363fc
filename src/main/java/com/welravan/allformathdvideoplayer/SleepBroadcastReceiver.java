/*
 * On any broadcast, replaces the shared sleep timer. A running countdown is cancelled first, so
 * repeated broadcasts restart the countdown for AppUtils.sleepDurationMillis instead of stacking
 * timers.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SleepBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent sleep) {
        if (AppUtils.sleepTimer != null) {
            AppUtils.sleepTimer.cancel();
        }
        AppUtils.sleepTimer = new PlayCountdownTimer(context, AppUtils.sleepDurationMillis).start();
    }
}
