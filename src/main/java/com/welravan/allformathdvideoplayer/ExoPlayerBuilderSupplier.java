package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.RenderersFactory;

/**
 * Picks one of four ExoPlayer.Builder suppliers by caseIndex, which is fixed at construction. Each
 * of them returns the RenderersFactory it was given.
 */
public final class ExoPlayerBuilderSupplier implements ValueProvider {
    public final int caseIndex;
    public final RenderersFactory renderersFactory;

    public ExoPlayerBuilderSupplier(RenderersFactory renderersFactory, int i) {
        this.caseIndex = i;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        RenderersFactory renderersFactory = this.renderersFactory;
        switch (i) {
            case 0:
                return renderersFactory;
            case 1:
                return renderersFactory;
            case 2:
                return renderersFactory;
            default:
                // Every index other than 0, 1 or 2, including negatives, falls through to this
                // call.
                return renderersFactory;
        }
    }
}
