package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Same two-way dispatch as the other suppliers, keyed on caseIndex, with the BandwidthMeter as the
 * argument. Both cases were ExoPlayer.Builder suppliers that return the meter they were given.
 */
public final class BandwidthMeterSupplier implements ValueProvider {
    public final int caseIndex;
    public final BandwidthMeter bandwidthMeter;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int i) {
        this.caseIndex = i;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        BandwidthMeter bandwidthMeter = this.bandwidthMeter;
        switch (i) {
            case 0:
                return bandwidthMeter;
            default:
                // Reached for any caseIndex except 0.
                return bandwidthMeter;
        }
    }
}
