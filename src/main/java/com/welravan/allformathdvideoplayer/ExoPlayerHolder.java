/*
 * Bundles an ExoPlayer with its listener, data source factory and track selector in public fields.
 * The play-when-ready accessors forward to the player, returning false or doing nothing while no
 * player is set.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ExoPlayerHolder {
    public ServiceController playerListener;
    public SimpleExoPlayer player;
    public DefaultDataSourceFactory dataSourceFactory;
    public DefaultTrackSelector trackSelector;

    /**
     * Reads the field once into a local, so the null check and the call see the same player.
     */
    public final boolean isPlayWhenReady() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer == null) {
            return false;
        }
        return simpleExoPlayer.getPlayWhenReady();
    }

    public final void setPlayWhenReady(boolean z) {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(z);
        }
    }
}
