/*
 * Sends touches on the player screen to a GestureDetector unless the activity's controls are
 * locked. When the finger lifts and the detector did not consume the event, it ends the current
 * volume or brightness gesture by resetting initialVolume to -1 and brightness to -1.0f. It then
 * reschedules handler message 4 for half a second later.
 */
package com.welravan.allformathdvideoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// 播放界面的 onTouch 包装：先交给 GestureDetector，抬起时重置音量/亮度状态并延迟发送消息 4。
public final class GestureTouchListener2 implements View.OnTouchListener {

    /**
     * Both kind branches run the same code, so this value does not change behaviour.
     */
    public final int kind;
    public final PvideoActivity activity;
    public final GestureDetector detector;

    public GestureTouchListener2(PvideoActivity activity, GestureDetector gestureDetectorCompat, int packedArgs) {
        this.kind = packedArgs;
        this.activity = activity;
        this.detector = gestureDetectorCompat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result;
        switch (this.kind) {
            case 0:
                if (!this.activity.controlsLocked) {
                    // Masking with 255 keeps only the action code and drops the pointer-index
                    // bits. Any event the detector consumes, or any action other than 1
                    // (ACTION_UP), returns true and skips the reset.
                    if (this.detector.onTouchEvent(motionEvent) || (motionEvent.getAction() & 255) != 1) {
                        result = true;
                        return result;
                    }
                    this.activity.initialVolume = -1;
                    this.activity.brightness = -1.0f;
                    // Removing pending messages first means rapid lifts leave only one message 4
                    // queued, due 500 ms after the last lift.
                    this.activity.volumeBrightnessHandler.removeMessages(4);
                    this.activity.volumeBrightnessHandler.sendEmptyMessageDelayed(4, 500L);
                }
                // Reached when the controls are locked or after the reset on lift; returning false
                // leaves the event unconsumed by this listener.
                result = false;
                return result;
            default:
                if (!this.activity.controlsLocked) {
                    if (this.detector.onTouchEvent(motionEvent) || (motionEvent.getAction() & 255) != 1) {
                        result = true;
                        return result;
                    }
                    this.activity.initialVolume = -1;
                    this.activity.brightness = -1.0f;
                    this.activity.volumeBrightnessHandler.removeMessages(4);
                    this.activity.volumeBrightnessHandler.sendEmptyMessageDelayed(4, 500L);
                }
                result = false;
                return result;
        }
    }
}
