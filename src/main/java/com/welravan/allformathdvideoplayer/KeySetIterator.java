/*
 * Wraps a MapSetView and builds iterators that read straight from its ObjectArraySet's values
 * array. Each iterator keeps its own cursor and expected size, and its remove deletes through
 * set.removeAt.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Key set view of a MapSetView: iterator() walks the set's elements in index order, and its
 * remove() takes out the element last returned.
 */
public final class KeySetIterator {
    public final MapSetView view;

    /** The int names the kind of view; the key set is 1. */
    public KeySetIterator(MapSetView view, int kind) {
        this.view = view;
    }

    public Iterator iterator() {
        final ObjectArraySet set = view.set;
        return new Iterator() {
            // The size is copied when the iterator is made and is lowered by each remove, so
            // elements added to the set afterwards are not visited.
            int size = set.size;
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object element = set.values[index];
                index++;
                canRemove = true;
                return element;
            }

            @Override
            public void remove() {
                // remove is allowed once per next. A second call, or a call before any next,
                // throws.
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                // The removed slot is filled by the next element, so the index steps back.
                index--;
                size--;
                canRemove = false;
                set.removeAt(index);
            }
        };
    }
}
