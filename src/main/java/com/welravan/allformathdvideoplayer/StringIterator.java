/*
 * Wraps delegate, casting each element to String, so a non-string element throws
 * ClassCastException; delegate must be set first, and remove is unsupported.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
