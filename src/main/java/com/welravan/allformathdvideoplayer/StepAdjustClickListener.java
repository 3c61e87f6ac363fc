/*
 * Steps the playback speed value of a NewPvideoActivity up or down and applies it through
 * NewPvideoActivity.applySpeed. The value lives in the activity's speedProgress and moves by 5 in
 * the lower range and by 10 above 100. A step that crosses a limit is undone, so values on that
 * grid stay between 25 and 400.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

// =====================================================================
// SPEED STEP BUTTONS (type 0 = step down, other types = step up)
// =====================================================================

public final class StepAdjustClickListener implements View.OnClickListener {
    /**
     * 0 steps down; every other value steps up.
     */
    public final int type;

    public final PlayerControlClickListener controlListener;

    public StepAdjustClickListener(PlayerControlClickListener controlListener, int type) {
        this.type = type;
        this.controlListener = controlListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlayerControlClickListener pcl = this.controlListener;
                // At 100 or less the value steps down by 5, and a result under 24 is undone: 25
                // goes to 20 and back to 25. Above 100 it steps by 10, e.g. 110 to 100.
                if (pcl.activity.speedProgress.get() <= 100) {
                    AtomicInteger speedProgress = pcl.activity.speedProgress;
                    speedProgress.set(speedProgress.get() - 5);
                    if (pcl.activity.speedProgress.get() < 24) {
                        AtomicInteger speedProgress1 = pcl.activity.speedProgress;
                        speedProgress1.set(speedProgress1.get() + 5);
                    }
                } else {
                    AtomicInteger speedProgress = pcl.activity.speedProgress;
                    speedProgress.set(speedProgress.get() - 10);
                }
                NewPvideoActivity activity = pcl.activity;
                // Applies the value even when the step was undone.
                NewPvideoActivity.applySpeed(activity, activity.speedProgress.get());
                return;
            default:
                PlayerControlClickListener pcl2 = this.controlListener;
                // Below 100 the value steps up by 5; from 100 on it steps by 10, e.g. 100 to 110.
                // A result over 401 is undone, so 400 goes to 410 and back to 400.
                if (pcl2.activity.speedProgress.get() < 100) {
                    AtomicInteger speedProgress2 = pcl2.activity.speedProgress;
                    speedProgress2.set(speedProgress2.get() + 5);
                } else {
                    AtomicInteger speedProgress2 = pcl2.activity.speedProgress;
                    speedProgress2.set(speedProgress2.get() + 10);
                    if (pcl2.activity.speedProgress.get() > 401) {
                        AtomicInteger speedProgress3 = pcl2.activity.speedProgress;
                        speedProgress3.set(speedProgress3.get() - 10);
                    }
                }
                NewPvideoActivity activity2 = pcl2.activity;
                NewPvideoActivity.applySpeed(activity2, activity2.speedProgress.get());
                return;
        }
    }
}
