/*
 * Holds a selector, an int argument and an object. On invoke it forwards the int and the object,
 * cast to PlaybackInfo or MediaItem, to one of three static ExoPlayerImpl methods.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class OooOO0O implements ListenerSet.Event {
    public final int OooOO0O;
    public final Object OooOO0o;
    public final int OooOOO0;

    /**
     * The first parameter is the forwarded int and the second is the selector, so new OooOO0O(5,
     * 1, info) calls ExoPlayerImpl.OooOOO0(info, 5, listener).
     */
    public OooOO0O(int i, int i2, Object obj) {
        this.OooOOO0 = i;
        this.OooOO0O = i2;
        this.OooOO0o = obj;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.OooOO0O;
        Object obj2 = this.OooOO0o;
        int i2 = this.OooOOO0;
        Player.EventListener eventListener = (Player.EventListener) obj;
        switch (i) {
            case 0:
                ExoPlayerImpl.OooO0oo((PlaybackInfo) obj2, i2, eventListener);
                return;
            case 1:
                ExoPlayerImpl.OooOOO0((PlaybackInfo) obj2, i2, eventListener);
                return;
            default:
                ExoPlayerImpl.OooO((MediaItem) obj2, i2, eventListener);
                return;
        }
    }
}
