package com.welravan.allformathdvideoplayer;

import androidx.annotation.NonNull;

/**
 * Immutable holder for one non-null Listener; toString prints it as WaiterEB(...).
 */
public final class WaiterWrapper {

    @NonNull
    public final Listener waiter;

    public WaiterWrapper(@NonNull Listener waiter) {
        this.waiter = waiter;
    }

    @NonNull
    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
