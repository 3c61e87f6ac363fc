/*
 * Defers one of two static calls as a Runnable. Selector 0 passes a PlaybackInfoUpdate to
 * ExoPlayerImpl, and any other value passes a PlayerMessage to ExoPlayerImplInternal.
 */
package com.google.android.exoplayer2;

public final class OooOO0 implements Runnable {
    public final int OooOO0O;
    public final Object OooOO0o;
    public final Object OooOOO0;

    public OooOO0(int i, Object obj, Object obj2) {
        this.OooOO0O = i;
        this.OooOO0o = obj;
        this.OooOOO0 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both objects stay untyped until here, so a wrong pairing fails with ClassCastException
        // only when run executes.
        switch (this.OooOO0O) {
            case 0:
                ExoPlayerImpl.OooOOO((ExoPlayerImpl) this.OooOO0o, (ExoPlayerImplInternal.PlaybackInfoUpdate) this.OooOOO0);
                return;
            default:
                ExoPlayerImplInternal.OooO0O0((ExoPlayerImplInternal) this.OooOO0o, (PlayerMessage) this.OooOOO0);
                return;
        }
    }
}
