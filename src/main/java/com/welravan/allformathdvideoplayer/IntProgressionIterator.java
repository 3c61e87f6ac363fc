/*
 * Iterates an arithmetic progression of ints from first toward last in steps of step, yielding
 * primitive ints through nextInt and boxed values through next. Iteration stops when the current
 * value equals end, so last must be reachable from first in whole steps.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {

    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;

        boolean hasElements = true;
        // A positive step with first above last, or a non-positive step with first below last,
        // means there are no elements.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;

        int start = hasElements ? first : last;
        // For an empty progression, next starts at last, so the first nextInt call finds next
        // equal to end while hasRemaining is false, and throws.
        this.next = hasElements ? first : start;

    }

    public final int nextInt() {
        int next = this.next;
        // Reaching end returns that final value once and clears hasRemaining. A second call throws
        // NoSuchElementException.
        if (next == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            // For first 1, last 7 and step 3, the calls return 1, 4 and 7, and the call that
            // returns 7 clears hasRemaining.
            this.next = this.step + next;
        }
        return next;
    }

    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
