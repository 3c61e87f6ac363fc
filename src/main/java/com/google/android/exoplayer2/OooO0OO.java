package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Unlike its sibling events, this class does not use OooOO0O to pick a callback. It passes it to
 * the listener as the discontinuity reason.
 */
public final class OooO0OO implements ListenerSet.Event {
    public final int OooOO0O;
    public final Player.PositionInfo OooOO0o;
    public final Player.PositionInfo OooOOO0;

    public OooO0OO(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.OooOO0O = i;
        this.OooOO0o = positionInfo;
        this.OooOOO0 = positionInfo2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.PositionInfo positionInfo = this.OooOO0o;
        Player.PositionInfo positionInfo2 = this.OooOOO0;
        Player.Listener eventListener = (Player.Listener) obj;
        // The deprecated int-only callback goes first, then the two positions in constructor order.
        eventListener.onPositionDiscontinuity(this.OooOO0O);
        eventListener.onPositionDiscontinuity(positionInfo, positionInfo2, this.OooOO0O);
    }
}
