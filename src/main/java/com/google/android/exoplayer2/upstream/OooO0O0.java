/*
 * Guava predicate that tests for non-null. With selector 0 it tests the object itself, cast to
 * String, and otherwise it tests the key of a Map.Entry.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Predicate;

import java.util.Map;

public final class OooO0O0 implements Predicate {
    public final int OooOO0O;

    public OooO0O0(int i) {
        this.OooOO0O = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        if (this.OooOO0O != 0) {
            return ((Map.Entry) obj).getKey() != null;
        }
        return (String) obj != null;
    }
}
