package com.google.android.exoplayer2.upstream;

import com.welravan.allformathdvideoplayer.Predicate;

import java.util.Map;

public final class OooO0O0 implements Predicate {
    public final int OooOO0O;

    public OooO0O0(int i) {
        this.OooOO0O = i;
    }

    @Override // com.welravan.allformathdvideoplayer.Predicate
    public final boolean apply(Object obj) {
        // Nonzero tests a Map.Entry and zero tests a String. Passing the other type throws
        // ClassCastException.
        if (this.OooOO0O != 0) {
            return DefaultHttpDataSource.NullFilteringHeadersMap.OooO0O0((Map.Entry) obj);
        }
        return DefaultHttpDataSource.NullFilteringHeadersMap.OooO00o((String) obj);
    }
}
