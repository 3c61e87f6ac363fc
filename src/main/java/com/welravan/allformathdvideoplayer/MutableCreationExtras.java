/*
 * Extras that starts from the entries of another Extras, copied into its own map with putAll; the
 * no-argument form starts from Empty.INSTANCE.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends Extras {
    public MutableCreationExtras() {
        this(Empty.INSTANCE);
    }

    public MutableCreationExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
