/*
 * Tracks whether a finger is dragging on a player screen by setting a flag on the owning activity
 * and recording the touch time. Type 0 works on a NewPvideoActivity and any other type on a
 * PvideoActivity.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final BaseActivity owner;
    public final int type;

    public ActivityTouchListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.owner = baseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                int action = motionEvent.getAction();
                // The owner is cast according to type, so an owner of the other subclass throws
                // ClassCastException on the first touch.
                NewPvideoActivity newPvideoActivity = (NewPvideoActivity) this.owner;
                // Action 2 is ACTION_MOVE and 1 is ACTION_UP. Other actions, such as ACTION_DOWN,
                // leave the flag as it was.
                if (action == 2) {
                    newPvideoActivity.keepControlsVisible = true;
                    newPvideoActivity.recordTouchTime();
                } else if (action == 1) {
                    newPvideoActivity.keepControlsVisible = false;
                    newPvideoActivity.recordTouchTime();
                }
                return false;
            default:
                int action2 = motionEvent.getAction();
                PvideoActivity pvideoActivity = (PvideoActivity) this.owner;
                if (action2 == 2) {
                    pvideoActivity.lockedFlag = true;
                    pvideoActivity.getClass();
                    pvideoActivity.updateLastTouchTime();
                } else if (action2 == 1) {
                    pvideoActivity.lockedFlag = false;
                    pvideoActivity.updateLastTouchTime();
                }
                return false;
        }
    }
}
