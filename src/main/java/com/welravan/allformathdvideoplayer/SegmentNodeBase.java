/*
 * Abstract base declaring only isRemoved; subclasses decide removal.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Node of a lock-free list, which tells whether it was removed from its list.
 */
public abstract class SegmentNodeBase {
    public abstract boolean isRemoved();
}
