/*
 * Callback contract for reporting playback progress as a tag with a position, for signalling that
 * playback ended, and for exposing the listener's own tag.
 */
package com.welravan.allformathdvideoplayer;

public interface PlaybackListener {
    void onPlaybackProgress(String tag, long position);
    void onPlaybackEnded();
    String getTag();
}
