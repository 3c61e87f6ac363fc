package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.source.MediaSourceFactory;

/**
 * Four-way dispatch on caseIndex, fixed at construction. Each case was an ExoPlayer.Builder
 * supplier that returns the MediaSourceFactory it was given.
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
                return mediaSourceFactory;
            case 1:
                return mediaSourceFactory;
            case 2:
                return mediaSourceFactory;
            default:
                // Taken for every index outside 0 to 2.
                return mediaSourceFactory;
        }
    }
}
