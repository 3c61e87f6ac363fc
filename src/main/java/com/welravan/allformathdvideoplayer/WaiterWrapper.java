package com.welravan.allformathdvideoplayer;

import androidx.annotation.NonNull;

import kotlinx.coroutines.Waiter;

/**
 * Immutable holder for one non-null Waiter; toString prints it as WaiterEB(...).
 */
public final class WaiterWrapper {

    @NonNull
    public final Waiter waiter;

    public WaiterWrapper(@NonNull Waiter waiter) {
        this.waiter = waiter;
    }

    @NonNull
    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
