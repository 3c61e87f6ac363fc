/*
 * Packages a PlaybackInfo with an integer selector as a ListenerSet event. When the listener set
 * invokes it for one listener, the selector picks one of nine static ExoPlayerImpl methods and
 * hands it the stored PlaybackInfo together with that listener.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class OooO0O0 implements ListenerSet.Event {
    // Selects which listener callback is invoked.
    public final int OooOO0O;
    public final PlaybackInfo OooOO0o;

    public OooO0O0(PlaybackInfo playbackInfo, int i) {
        this.OooOO0O = i;
        this.OooOO0o = playbackInfo;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        PlaybackInfo playbackInfo = this.OooOO0o;
        // The cast throws ClassCastException if the listener set passes anything other than a
        // Player.EventListener.
        Player.EventListener eventListener = (Player.EventListener) obj;
        switch (this.OooOO0O) {
            case 0:
                ExoPlayerImpl.OooOo00(playbackInfo, eventListener);
                return;
            case 1:
                ExoPlayerImpl.OooO0Oo(playbackInfo, eventListener);
                return;
            case 2:
                ExoPlayerImpl.OooOOoo(playbackInfo, eventListener);
                return;
            case 3:
                ExoPlayerImpl.OooO0O0(playbackInfo, eventListener);
                return;
            case 4:
                ExoPlayerImpl.OooO0o0(playbackInfo, eventListener);
                return;
            case 5:
                ExoPlayerImpl.OooO0OO(playbackInfo, eventListener);
                return;
            case 6:
                ExoPlayerImpl.OooOo0(playbackInfo, eventListener);
                return;
            case 7:
                ExoPlayerImpl.OooOO0(playbackInfo, eventListener);
                return;
            // Every selector outside 0 to 7, such as 8 or -1, ends up here, so an unexpected value
            // still calls a method rather than doing nothing.
            default:
                ExoPlayerImpl.OooO00o(playbackInfo, eventListener);
                return;
        }
    }
}
