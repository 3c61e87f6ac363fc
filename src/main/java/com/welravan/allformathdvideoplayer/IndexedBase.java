/*
 * Walks positions one at a time. hasNext compares the cursor with the fixed size, and next passes
 * the current position to the subclass's get before moving on.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the positions of an indexed source, from a start position up to size - 1.
 * Subclasses return the element at a position from get.
 */
public abstract class IndexedBase implements Iterator {
    private final int size;
    private int position;

    protected IndexedBase(int size, int position) {
        this.size = size;
        this.position = position;
    }

    /** Returns the element at the given position. */
    protected abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The post-increment runs before get is called, so the cursor has already moved past this
        // position even if get throws.
        return get(position++);
    }
}
