/*
 * Binds an ExoPlayerImpl to a selector so it can serve two roles. As a ListenerSet event, it
 * routes each listener to one of three static ExoPlayerImpl methods. As the internal playback-info
 * update callback, it forwards every update to ExoPlayerImpl.OooOO0o.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class OooO0oO implements ListenerSet.Event, ExoPlayerImplInternal.PlaybackInfoUpdateListener {
    // Selects which listener callback is invoked.
    public final int OooOO0O;
    public final ExoPlayerImpl OooOO0o;

    public OooO0oO(ExoPlayerImpl exoPlayerImpl, int i) {
        this.OooOO0O = i;
        this.OooOO0o = exoPlayerImpl;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.OooOO0O) {
            case 0:
                ExoPlayerImpl.OooOoO0(this.OooOO0o, (Player.EventListener) obj);
                return;
            case 2:
                ExoPlayerImpl.OooOOOO(this.OooOO0o, (Player.EventListener) obj);
                return;
            // Selector 1, and any value besides 0 and 2, takes this branch.
            default:
                ExoPlayerImpl.OooOo0o(this.OooOO0o, (Player.EventListener) obj);
                return;
        }
    }

    /**
     * Update delivery does not consult the selector.
     */
    @Override // com.google.android.exoplayer2.ExoPlayerImplInternal.PlaybackInfoUpdateListener
    public final void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        ExoPlayerImpl.OooOO0o(this.OooOO0o, playbackInfoUpdate);
    }
}
