/*
 * An Iterable whose every iterator is the empty iterator, so iterating it yields nothing.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
