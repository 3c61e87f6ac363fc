/*
 * Handler.Callback whose kind picks the action taken for a message with what == 1: finishing the
 * activity (0), hiding the playlist container (1), or cancelling a scheduled broadcast alarm (any
 * other kind). Every branch returns false, so the Handler's own handleMessage still runs for each
 * message.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

// PvideoActivity 使用的 Handler.Callback，按 kind 区分三种具体行为。
public final class MessageCallback2 implements Handler.Callback {

    public final int kind;
    public final PvideoActivity activity;

    public MessageCallback2(PvideoActivity activity, int constructorArg) {
        this.kind = constructorArg;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        PvideoActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (message.what == 1) {
                    // Clearing what before returning false means the Handler's own handleMessage
                    // sees 0 rather than 1.
                    message.what = 0;
                    String str = AppUtils.cachedText;
                    activity.finish();
                }
                return false;
            case 1:
                if (message.what == 1) {
                    message.what = 0;
                    // Only a visible container is changed; GONE also removes it from layout.
                    if (activity.playlistContainer.getVisibility() == View.VISIBLE) {
                        activity.playlistContainer.setVisibility(View.GONE);
                    }
                }
                return false;
            default:
                if (message.what == 1) {
                    message.what = 0;
                    // AlarmManager.cancel removes alarms whose PendingIntent matches this one, so
                    // this request code and target receiver decide which alarm is removed.
                    PendingIntent broadcast = PendingIntent.getBroadcast(activity.getApplicationContext(), 234324243, new Intent(activity.getApplicationContext(),
                            ReciveBroadcastReceiver.class), 67108864);
                    if (broadcast != null) {
                        ((AlarmManager) activity.getApplicationContext().getSystemService("alarm")).cancel(broadcast);
                        // Cancelling the PendingIntent as well invalidates it after its alarm has
                        // been removed.
                        broadcast.cancel();
                    }
                }
                return false;
        }
    }
}
