/*
 * Holds the service and a target position; run seeks only if a player exists, then always
 * refreshes the play state.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Posted by VideoService.startPlayback shortly after a new item is prepared: seeks to the item's
 * saved resume position, then applies the play state.
 */
public final class SeekRunnable implements Runnable {
    public final VideoService service;
    public final long position;

    public SeekRunnable(VideoService service, long position) {
        this.service = service;
        this.position = position;
    }

    @Override
    public final void run() {
        ExoPlayerHolder holder = this.service.playerHolder;
        if (holder != null && holder.player != null) {
            holder.player.seekTo(this.position);
        }
        // Runs even when there was no player to seek.
        this.service.refreshPlayState();
    }
}
