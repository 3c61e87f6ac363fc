/*
 * Builds a value from the stored Context by calling one of six static ExoPlayer.Builder methods,
 * chosen by caseIndex.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public final class ContextSupplier implements ValueProvider {
    public final int caseIndex;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.caseIndex = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        Context context = this.context;
        // Indexes 0 to 4 each pick their own method; 5, anything larger and any negative index all
        // fall to the default case.
        switch (i) {
            case 0:
                return ExoPlayer.Builder.OooO0o0(context);
            case 1:
                return ExoPlayer.Builder.OooOOo0(context);
            case 2:
                return ExoPlayer.Builder.OooO0OO(context);
            case 3:
                return ExoPlayer.Builder.OooOOO0(context);
            case 4:
                return ExoPlayer.Builder.OooOO0(context);
            default:
                return ExoPlayer.Builder.OooOO0o(context);
        }
    }
}
