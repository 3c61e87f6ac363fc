/*
 * Lazily maps the matches of a regular-expression range iterator through a transform function.
 * Each next() pulls one value from a RegexMatchRangeIterator built over the source's inner
 * TextSource and returns source.transform applied to it, so nothing is computed until asked.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingIterator implements Iterator {

    public final Iterator iterator;

    public final MappedSequence source;

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public MappingIterator(MappedSequence source) {
        this.source = source;
        // The source's inner object must be a TextSource, otherwise the cast throws
        // ClassCastException.
        TextSource sequence = (TextSource) source.inner;
        Iterator matchResults = new RegexMatchRangeIterator(sequence);
        this.iterator = matchResults;
    }

    @Override
    public final Object next() {
        Object value = iterator.next();
        MappedSequence sequence = source;
        Function1 transformer = (Function1) sequence.transform;
        Object transformed = transformer.invoke(value);
        return transformed;
    }

    @Override
    public final void remove() {
        // The mapped view is read-only, so removal is always refused.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
