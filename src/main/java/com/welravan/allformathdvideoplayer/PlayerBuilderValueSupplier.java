/*
 * Returns a value from the stored target, whose expected type depends on caseIndex.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerBuilderValueSupplier implements ValueProvider {
    public final int caseIndex;
    public final Object target;

    public PlayerBuilderValueSupplier(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Index 0 needs target to be an ExoPlayer.Builder; any other index needs an
                // AtomicBoolean, whose current value is returned boxed.
                return ExoPlayer.Builder.OooO0oO((ExoPlayer.Builder) obj);
            default:
                return ((AtomicBoolean) obj).get();
        }
    }
}
