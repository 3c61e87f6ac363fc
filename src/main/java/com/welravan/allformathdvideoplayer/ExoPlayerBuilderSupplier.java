package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;

/**
 * Picks one of four ExoPlayer.Builder calls by caseIndex, which is fixed at construction, so an
 * instance always yields the same kind of value.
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
                return ExoPlayer.Builder.OooO0oo(renderersFactory);
            case 1:
                return ExoPlayer.Builder.OooO0o(renderersFactory);
            case 2:
                return ExoPlayer.Builder.OooOo0(renderersFactory);
            default:
                // Every index other than 0, 1 or 2, including negatives, falls through to this
                // call.
                return ExoPlayer.Builder.OooOOo(renderersFactory);
        }
    }
}
