/*
 * Ties one ObjectArraySet to its lazily made views. keySetIterator stays null until the set stores
 * a view there.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Collection views of an ObjectArraySet. keySetIterator holds the key set view (a
 * KeySetIterator) once the set has made it; for a set the keys are its elements.
 */
public final class MapSetView {
    public final ObjectArraySet set;
    public Object keySetIterator;

    /** The int names the kind of container viewed; an ObjectArraySet passes 1. */
    public MapSetView(ObjectArraySet set, int kind) {
        this.set = set;
    }
}
