/*
 * Holds only the source and the transform. It computes nothing itself and leaves each element's
 * mapping to MappingIterator.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A sequence whose elements are those of inner passed through transform; MappingIterator walks
 * it.
 */
public final class MappedSequence {
    public final Object inner;
    public final Object transform;

    public MappedSequence(Object inner, Object transform) {
        this.inner = inner;
        this.transform = transform;
    }
}
