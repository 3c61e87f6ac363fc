/*
 * A live Set view of a HybridSortedMap's entries that keeps no copy of its own: each iterator call
 * builds a fresh EntryIterator over the owner, and size asks the map again on every call.
 */
package com.welravan.allformathdvideoplayer;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Entry set of a {@link HybridSortedMap}: iterates the list entries, then the tree entries, in key
 * order. Removing through the set or its iterator removes from the map.
 */
public final class EntrySetView extends AbstractSet {
    public final HybridSortedMap owner;

    /** The map passes 2 as kind; every kind gives this same ascending view. */
    public EntrySetView(HybridSortedMap owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.owner);
    }

    @Override
    public final int size() {
        return this.owner.size();
    }
}
