/*
 * Serves two roles with one stored Object. As a plain event, the selector decides whether that
 * object is delivered as MediaMetadata or as TrackSelectionParameters. As an iteration-finished
 * event, the same object is treated as the Player, and the collected flags are reported through
 * onEvents.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class OooO0o0 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    // Selects which listener callback is invoked.
    public final int OooOO0O;
    public final Object OooOO0o;

    public OooO0o0(Object obj, int i) {
        this.OooOO0O = i;
        this.OooOO0o = obj;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.OooOO0O;
        Object obj2 = this.OooOO0o;
        Player.Listener eventListener = (Player.Listener) obj;
        switch (i) {
            case 0:
                eventListener.onMediaMetadataChanged((MediaMetadata) obj2);
                return;
            default:
                eventListener.onTrackSelectionParametersChanged((TrackSelectionParameters) obj2);
                return;
        }
    }

    /**
     * The selector is ignored here, and the stored object must be a Player or the cast throws
     * ClassCastException.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((Player) this.OooOO0o, new Player.Events(flagSet));
    }
}
