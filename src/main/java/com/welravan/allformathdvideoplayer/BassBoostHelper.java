/*
 * Static front over EqualizerEffect that also keeps the music cover carousel's adapter, which is
 * refreshed and scrolled whenever the queue changes.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * The shared equalizer (EqualizerEffect) as the second player screen and the band seek bars reach
 * it.
 */
public final class BassBoostHelper extends EqualizerEffect {

    private BassBoostHelper() {
    }

    /**
     * The music player's cover carousel (MediaRowAdapter mode 0 on MainActivity.songList), set by
     * StartupRunnable kind 0.
     */
    public static MediaRowAdapter mediaRowAdapter;

    /**
     * Music queue logic: after the queue or the current song changed, the cover carousel shows the
     * queue again, at the current song.
     */
    public static void refreshQueue() {
        // Null until StartupRunnable sets it; until then, nothing is refreshed.
        if (mediaRowAdapter != null) {
            mediaRowAdapter.notifyDataSetChanged();
            // Scrolling after the notify keeps the carousel on the current song, for example index
            // 3 stays in view after the list reloads.
            MainActivity.photoRecycler.scrollToPosition(MainActivity.songIndex);
        }
    }

    public static void attach(int audioSessionId, Context context) {
        attachEqualizer(audioSessionId, context);
    }
}
