package com.welravan.allformathdvideoplayer;

import kotlin.coroutines.CoroutineContext;

/**
 * Adds nothing to CoroutineContext.Element. It is the element type of SlotTable.handles.
 */
public interface ActionHandle extends CoroutineContext.Element {
}
