package com.welravan.allformathdvideoplayer;

/**
 * Marker interface that declares no members.
 * It only types RectOrderComparator's source.
 */
public interface Tagged {
}
