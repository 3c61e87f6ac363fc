package com.welravan.allformathdvideoplayer;

import android.widget.SeekBar;

/**
 * Mode 0 sends the scaled progress to BassBoostEffect.applyBassBoost, and any other mode to
 * EqualizerHelper.applyVirtualBoost. owner.owner must be a PvideoActivity or the cast throws.
 * Touch start and stop do nothing.
 */
public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final ActivityOwner owner;

    public SeekProgressListener(ActivityOwner activityOwner, int i) {
        this.mode = i;
        this.owner = activityOwner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                // Progress is scaled by 50 before the short cast, e.g. 20 gives 1000. Progress
                // above 655 leaves the short range and wraps: 656 gives 32800, which becomes
                // -32736.
                BassBoostEffect.applyBassBoost((short) (i * 50.0f), (PvideoActivity) this.owner.owner);
                return;
            default:
                EqualizerHelper.applyVirtualBoost((short) (i * 50.0f), (PvideoActivity) this.owner.owner);
                return;
        }
    }

    private final void ignoreBarFirst(SeekBar seekBar) {
    }

    private final void ignoreBarFourth(SeekBar seekBar) {
    }

    private final void ignoreBarSecond(SeekBar seekBar) {
    }

    private final void ignoreBarThird(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }
}
