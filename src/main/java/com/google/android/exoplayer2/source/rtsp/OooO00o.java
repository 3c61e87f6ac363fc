/*
 * Defers one of two static calls as a Runnable. Selector 0 gives an RtpDataLoadable a String and
 * an RtpDataChannel, and any other value gives an RtspMessageChannel.Sender a byte array and a
 * List.
 */
package com.google.android.exoplayer2.source.rtsp;

import java.io.Serializable;
import java.util.List;

public final class OooO00o implements Runnable {
    public final int OooOO0O;
    public final Object OooOO0o;
    /**
     * Typed Serializable because it holds either the String or the byte array, both of which
     * implement it.
     */
    public final Serializable OooOOO0;
    public final Object OooOOO;

    public OooO00o(Object obj, Serializable serializable, Object obj2, int i) {
        this.OooOO0O = i;
        this.OooOO0o = obj;
        this.OooOOO0 = serializable;
        this.OooOOO = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0O;
        Object obj = this.OooOOO;
        Serializable serializable = this.OooOOO0;
        Object obj2 = this.OooOO0o;
        if (i != 0) {
            RtspMessageChannel.Sender.OooO0OO((RtspMessageChannel.Sender) obj2, (byte[]) serializable, (List) obj);
        } else {
            RtpDataLoadable.OooO00o((RtpDataLoadable) obj2, (String) serializable, (RtpDataChannel) obj);
        }
    }
}
