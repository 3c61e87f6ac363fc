package com.welravan.allformathdvideoplayer;

/**
 * Declares no methods. It only types RectOrderComparator's source.
 */
public interface Tagged {
}
