/*
 * Passes touches on the player screen to a GestureDetector unless the activity's controls are
 * locked. When a finger lifts without the detector taking the event, the volume and brightness
 * values are reset to -1 and message 4 is scheduled on the activity's uiHandler. The type value
 * picks a case, but both cases run the same steps.
 */
package com.welravan.allformathdvideoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final NewPvideoActivity activity;
    public final GestureDetector detector;
    public final int type;

    public GestureTouchListener(NewPvideoActivity activity, GestureDetector gestureDetector, int i) {
        this.type = i;
        this.activity = activity;
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                if (this.activity.controlsLocked) {
                    return false;
                }
                // Masking with 255 leaves the action code, so 1 is ACTION_UP. Message 4 is removed
                // before it is sent, so each lift leaves only one pending. For example, two lifts
                // 300 ms apart deliver it once, 500 ms after the second.
                if (!this.detector.onTouchEvent(motionEvent) && (motionEvent.getAction() & 255) == 1) {
                    this.activity.currentVolume = -1;
                    this.activity.brightnessValue = -1.0f;
                    this.activity.uiHandler.removeMessages(4);
                    this.activity.uiHandler.sendEmptyMessageDelayed(4, 500);
                    return false;
                }
                return true;
            default:
                if (this.activity.controlsLocked) {
                    return false;
                }
                if (!this.detector.onTouchEvent(motionEvent) && (motionEvent.getAction() & 255) == 1) {
                    this.activity.currentVolume = -1;
                    this.activity.brightnessValue = -1.0f;
                    this.activity.uiHandler.removeMessages(4);
                    this.activity.uiHandler.sendEmptyMessageDelayed(4, 500);
                    return false;
                }
                return true;
        }
    }
}
