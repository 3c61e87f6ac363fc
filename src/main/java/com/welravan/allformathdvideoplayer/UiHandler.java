/*
 * Handler the player screens send a delayed message to; when message 4 arrives it hides the three
 * gesture overlays of the screen it was built for.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The player screens' handler for the gesture overlays (kind 1 second player screen, 2 first):
 * message 4, sent half a second after the finger lifts, hides the brightness, volume and seek
 * boxes again.
 */
public final class UiHandler extends Handler {
    public final BaseActivity activity;
    public final int kind;

    /**
     * The looper should be the activity's UI thread, since handleMessage changes views and views
     * may only be changed on the thread that created them.
     */
    public UiHandler(BaseActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every other message code is ignored.
        if (message.what != 4) {
            return;
        }
        switch (this.kind) {
            case 1: {
                // The activity must match the kind: kind 1 needs NewPvideoActivity, any other kind
                // PvideoActivity, or the cast throws ClassCastException; GONE also frees the
                // boxes' layout space.
                NewPvideoActivity activity = (NewPvideoActivity) this.activity;
                activity.brightnessBox.setVisibility(View.GONE);
                activity.soundBox.setVisibility(View.GONE);
                activity.scrollLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                PvideoActivity activity = (PvideoActivity) this.activity;
                activity.brightnessBox.setVisibility(View.GONE);
                activity.soundBox.setVisibility(View.GONE);
                activity.scrollLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
