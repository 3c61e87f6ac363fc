package com.google.android.gms.internal.base;

import com.welravan.allformathdvideoplayer.CapacityList;

/**
 * This passes 10 to CapacityList and adds no behavior of its own.
 */
public final class zam extends CapacityList {
    public zam() {
        super(10);
    }
}
