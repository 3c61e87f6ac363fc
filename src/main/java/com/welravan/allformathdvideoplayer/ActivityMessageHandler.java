/*
 * Handles messages for a NewPvideoActivity, with the job picked once by the type given at
 * construction. Type 0 finishes the activity, type 1 hides its expandable recycler layout, and any
 * other type cancels the alarm that targets ReciveBroadcastReceiver. Each job runs only for a
 * message whose what is 1, and it first resets what to 0. handleMessage always returns false, so
 * the Handler's own handleMessage is still called afterwards.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class ActivityMessageHandler implements Handler.Callback {
    public final NewPvideoActivity activity;
    public final int type;

    public ActivityMessageHandler(NewPvideoActivity newPvideoActivity, int i) {
        this.type = i;
        this.activity = newPvideoActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        NewPvideoActivity newPvideoActivity = this.activity;
        switch (this.type) {
            case 0:
                if(message.what == 1) {
                    message.what = 0;
                    String tag = AppUtils.appTag;
                    newPvideoActivity.finish();
                    return false;
                } return false;
            case 1:
                if(message.what == 1) {
                    message.what = 0;
                    View view = newPvideoActivity.expandableRecyclerLayout;
                    // The layout is hidden only if it exists and is showing.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        newPvideoActivity.expandableRecyclerLayout.setVisibility(View.GONE);
                        return false;
                    }
                    return false;
                } return false;
            default:
                if (message.what == 1) {
                    message.what = 0;

                    // A PendingIntent matches an already registered one when the request code and
                    // the intent's target match. Cancelling it through AlarmManager therefore
                    // removes an alarm set with the same code and receiver, and cancel() then
                    // drops the PendingIntent itself.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            newPvideoActivity.getApplicationContext(),
                            234324243,
                            new Intent(newPvideoActivity.getApplicationContext(), ReciveBroadcastReceiver.class),
                            PendingIntent.FLAG_IMMUTABLE
                    );

                    if (pendingIntent != null) {
                        AlarmManager alarmManager = (AlarmManager) newPvideoActivity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                        alarmManager.cancel(pendingIntent);
                        pendingIntent.cancel();
                    }
                }
                return false;
        }
    }
}
