/*
 * Runs one of two static ProgressiveMediaPeriod methods on the stored period: OooO0OO for selector
 * 0 and OooO0O0 for any other value.
 */
package com.google.android.exoplayer2.source;

public final class OooO0OO implements Runnable {
    public final int OooOO0O;
    public final ProgressiveMediaPeriod OooOO0o;

    public OooO0OO(ProgressiveMediaPeriod progressiveMediaPeriod, int i) {
        this.OooOO0O = i;
        this.OooOO0o = progressiveMediaPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.OooOO0O != 0) {
            ProgressiveMediaPeriod.OooO0O0(this.OooOO0o);
        } else {
            ProgressiveMediaPeriod.OooO0OO(this.OooOO0o);
        }
    }
}
