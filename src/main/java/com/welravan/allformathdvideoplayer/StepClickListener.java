/*
 * Steps the playback speed kept in the activity's speedValue, in hundredths, down for mode 0 and
 * up for any other mode, then passes the result to PvideoActivity.setPlaybackSpeed. Steps are 5 at
 * or below 100 and 10 above it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class StepClickListener implements View.OnClickListener {
    /**
     * The activity is reached through host.activity; this listener stores no speed of its own.
     */
    public final ActionClickListener3 host;
    public final int stepMode;

    public StepClickListener(ActionClickListener3 actionClickListener3, int i) {
        this.stepMode = i;
        this.host = actionClickListener3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionClickListener3 actionClickListener3 = this.host;
        switch (this.stepMode) {
            case 0:
                // At or below 100 the step is 5, and a result under 24 is undone, so 25 stays 25
                // because 20 is reverted.
                if (actionClickListener3.activity.speedValue.get() <= 100) {
                    AtomicInteger atomicInteger = actionClickListener3.activity.speedValue;
                    atomicInteger.set(atomicInteger.get() - 5);
                    if (actionClickListener3.activity.speedValue.get() < 24) {
                        AtomicInteger atomicInteger2 = actionClickListener3.activity.speedValue;
                        atomicInteger2.set(atomicInteger2.get() + 5);
                    }
                } else {
                    // Above 100 the step is 10, so 110 becomes 100 and 105 becomes 95.
                    AtomicInteger atomicInteger3 = actionClickListener3.activity.speedValue;
                    atomicInteger3.set(atomicInteger3.get() - 10);
                }
                PvideoActivity pvideoActivity = actionClickListener3.activity;
                // The speed is applied even when the step was undone, which reapplies the
                // unchanged value.
                PvideoActivity.setPlaybackSpeed(pvideoActivity, pvideoActivity.speedValue.get());
                return;
            default:
                // Below 100 the step is 5, so 95 becomes 100 and the next click uses the larger
                // step.
                if (actionClickListener3.activity.speedValue.get() < 100) {
                    AtomicInteger atomicInteger4 = actionClickListener3.activity.speedValue;
                    atomicInteger4.set(atomicInteger4.get() + 5);
                } else {
                    AtomicInteger atomicInteger5 = actionClickListener3.activity.speedValue;
                    atomicInteger5.set(atomicInteger5.get() + 10);
                    // A result above 401 is undone, so 400 stays 400, since 410 is reverted.
                    if (actionClickListener3.activity.speedValue.get() > 401) {
                        AtomicInteger atomicInteger6 = actionClickListener3.activity.speedValue;
                        atomicInteger6.set(atomicInteger6.get() - 10);
                    }
                }
                PvideoActivity pvideoActivity2 = actionClickListener3.activity;
                PvideoActivity.setPlaybackSpeed(pvideoActivity2, pvideoActivity2.speedValue.get());
                return;
        }
    }
}
