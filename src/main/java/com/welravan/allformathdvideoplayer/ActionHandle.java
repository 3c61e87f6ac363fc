package com.welravan.allformathdvideoplayer;

/**
 * Adds nothing to HandleBase. It is the element type of SlotTable.handles.
 */
public interface ActionHandle extends HandleBase {
}
