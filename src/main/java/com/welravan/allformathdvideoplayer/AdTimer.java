/*
 * Countdown timer whose behaviour depends on a type code. Type AD_TIMER does nothing on each tick
 * and, when it finishes, clears AdManager.isShowingAd to end the ad cooldown that
 * FullScreenCallback starts. Any other type checks each tick and may message the player's
 * brightness handler and stop early.
 */
package com.welravan.allformathdvideoplayer;

import android.os.CountDownTimer;
import android.os.Message;

public final class AdTimer extends CountDownTimer {
    /**
     * Type code for the ad cooldown timer that FullScreenCallback creates.
     */
    static final int
            AD_TIMER = 0;
    /**
     * Chooses the branch taken in onTick and onFinish.
     */
    public final int timerType;

    public AdTimer(long millisInFuture, long countDownInterval, int timerType) {
        super(millisInFuture, countDownInterval);
        this.timerType = timerType;
    }

    private void onMessageTimerFinish() {
    }

    private void onAdTimerTick(long millisUntilFinished) {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (timerType) {
            case AD_TIMER: {
                break;
            }
            default: {
                handleTick(millisUntilFinished);
            }
        }
    }

    // Sends message 1 to the player once the remaining seconds are a multiple of 60, then stops.
    private void handleTick(long millisUntilFinished) {
        // The remaining time is truncated to whole seconds, so a tick at 120000 ms gives 120 and
        // sends the message, while 59500 ms gives 59 and does not.
        if (((int) (millisUntilFinished / 1000) % 60) == 0) {
            Message msgObj = new Message();
            msgObj.what = 1;
            PvideoActivity.brightnessHandler.sendMessage(msgObj);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        switch (timerType) {
            case AD_TIMER: {
                // Ending the cooldown lets the throttled branch of AdManager.showAd show an ad
                // again.
                AdManager.isShowingAd = false;
                break;
            }
            default: {

            }
        }
    }
}
