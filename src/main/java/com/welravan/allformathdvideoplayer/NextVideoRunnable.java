/*
 * Deferred scroll: the target position is fixed when the runnable is built, and run smooth-scrolls
 * the activity's feed to it. Playback is left to whatever reacts to that scroll.
 */
package com.welravan.allformathdvideoplayer;

import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

/**
 * Posted when a status video ends (kind 2): scrolls the feed to the next item, whose scroll then
 * starts its playback through ScrollHandler.
 */
public final class NextVideoRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final VideoActivitywp activity;

    public NextVideoRunnable(int position, int kind, VideoActivitywp activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.recyclerView.smoothScrollToPosition(this.position);
    }
}
