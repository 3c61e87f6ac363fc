/*
 * Turns seekbar progress into an effect strength. The progress is multiplied by 50, narrowed to
 * short and handed to EqualizerHelper together with the owning NewPvideoActivity. Every change is
 * applied at once, whether it comes from the user or from code.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.SeekBar;

public final class ScaledVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 sets the bass boost, any other value the virtualizer, both through EqualizerHelper. Both
     * expect a NewPvideoActivity owner.
     */
    public final int type;

    /**
     * Its owner is cast to NewPvideoActivity on every change, so it must hold that activity class.
     */
    public final ActivityOwner activityOwner;

    public ScaledVolumeSeekListener(ActivityOwner activityOwner, int type) {
        this.type = type;
        this.activityOwner = activityOwner;
    }

    private final void emptyStartTracking(SeekBar seekBar) {
    }

    private final void emptyStopTracking(SeekBar seekBar) {
    }

    private final void emptyStartTrackingOther(SeekBar seekBar) {
    }

    private final void emptyStopTrackingOther(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Example: progress 20 gives 20 times 50 = 1000. fromUser is not checked, so
                // setting the bar from code also applies the strength.
                EqualizerHelper.applyStrength((short) (((float) progress) * 50.0f), (NewPvideoActivity) this.activityOwner.owner);
                return;
            default:
                EqualizerHelper.applyVirtualBoost((short) (((float) progress) * 50.0f), (NewPvideoActivity) this.activityOwner.owner);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop do nothing for either type.
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            default:
        }
    }
}
