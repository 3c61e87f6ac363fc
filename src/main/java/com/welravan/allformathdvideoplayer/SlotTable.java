/*
 * Holds parallel value and ActionHandle arrays, both of length i; the coroutine context argument
 * is not stored.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.CoroutineContext;

public final class SlotTable {
    public final Object[] values;
    public final ActionHandle[] handles;

    public SlotTable(int i, CoroutineContext coroutineContext) {
        this.values = new Object[i];
        this.handles = new ActionHandle[i];
    }
}
