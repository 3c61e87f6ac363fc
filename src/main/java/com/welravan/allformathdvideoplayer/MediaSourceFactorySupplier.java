package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSourceFactory;

/**
 * Four-way dispatch on caseIndex, fixed at construction. Each get() calls the chosen
 * ExoPlayer.Builder method again rather than caching its result.
 */
public final class MediaSourceFactorySupplier implements ValueProvider {
    public final int caseIndex;
    public final MediaSourceFactory mediaSourceFactory;

    public MediaSourceFactorySupplier(MediaSourceFactory mediaSourceFactory, int i) {
        this.caseIndex = i;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        MediaSourceFactory mediaSourceFactory = this.mediaSourceFactory;
        switch (i) {
            case 0:
                return ExoPlayer.Builder.OooOo0O(mediaSourceFactory);
            case 1:
                return ExoPlayer.Builder.OooOOO(mediaSourceFactory);
            case 2:
                return ExoPlayer.Builder.OooO0Oo(mediaSourceFactory);
            default:
                // Taken for every index outside 0 to 2.
                return ExoPlayer.Builder.OooOOOo(mediaSourceFactory);
        }
    }
}
