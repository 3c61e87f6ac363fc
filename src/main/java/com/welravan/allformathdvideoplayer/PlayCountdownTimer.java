package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

/**
 * Counts down in one-second ticks and, at zero, broadcasts "Stop_play_video" to this app only.
 */
public final class PlayCountdownTimer extends CountDownTimer {
    public final Context appContext;

    public PlayCountdownTimer(Context context, long millisInFuture) {
        super(millisInFuture, 1000);
        this.appContext = context;
    }

    /**
     * Reached only when no tick showed 0:0 (the last tick can come with a second or more left);
     * the stop is sent here then.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        sendStop();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 125400 ms gives 125 s, shown as "2:5". Any remainder
        // under 1000 ms reads as 0:0.
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        PvideoActivity pvideoActivity = PvideoActivity.instance;
        if (pvideoActivity != null) {
            pvideoActivity.sleepIcon.setVisibility(View.GONE);
            pvideoActivity.sleepText.setVisibility(View.VISIBLE);
            pvideoActivity.sleepText.setText(minutes + ":" + seconds);
        }
        // The stop is sent from onTick, since the final tick truncates to 0:0.
        if (minutes == 0 && seconds == 0) {
            sendStop();
            // This cancels the timer held in AppUtils.sleepTimer, the one SleepBroadcastReceiver
            // started last.
            AppUtils.sleepTimer.cancel();
        }
    }

    private void sendStop() {
        Intent intent = new Intent("Stop_play_video");
        Context context = this.appContext;
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
