/*
 * Tests an object with one of two static SubtitleViewUtils checks: OooO0O0 when the selector is 0,
 * OooO00o otherwise.
 */
package com.google.android.exoplayer2.ui;

import com.welravan.allformathdvideoplayer.Predicate;

public final class OooO0oo implements Predicate {
    public final int OooOO0O;

    public OooO0oo(int i) {
        this.OooOO0O = i;
    }

    @Override // com.welravan.allformathdvideoplayer.Predicate
    public final boolean apply(Object obj) {
        if (this.OooOO0O != 0) {
            return SubtitleViewUtils.OooO00o(obj);
        }
        return SubtitleViewUtils.OooO0O0(obj);
    }
}
