/*
 * Fixed-length List view over the slice [fromIndex, toIndex) of a shared int array. Reads box
 * elements to Integer, and set writes straight into the array, so changes are visible to the
 * array's owner and to every view on it. Indexes passed in are relative to the slice and are
 * offset by fromIndex before any array access. subList returns another view on the same array.
 */
package com.welravan.allformathdvideoplayer;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * Backing array shared with the caller and with any sub-views.
     */
    public final int[] array;
    public final int fromIndex;
    public final int toIndex;

    public IntArrayView(int[] array, int fromIndex, int toIndex) {
        this.array = array;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    /**
     * A relative index i reads array[fromIndex + i] after a bounds check against size().
     */
    public final Integer get(int i) {
        Preconditions.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.fromIndex + i]);
    }

    public final boolean isEmpty() {
        return false;
    }

    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    /**
     * For another IntArrayView, the method compares the elements as ints without boxing them. Any
     * other object goes to AbstractList's element-wise comparison.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) obj;
            int size = size();
            if (intArrayView.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                int[] values = this.array;
                int start = this.fromIndex;
                if (values[start + i] != intArrayView.array[intArrayView.fromIndex + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    /**
     * Uses the List hash formula, so a view over [1, 2] gives (1*31+1)*31+2 = 994, the same as any
     * other List of those Integers.
     */
    public final int hashCode() {
        int hash = 1;
        for (int i = this.fromIndex; i < this.toIndex; i++) {
            hash = (hash * 31) + this.array[i];
        }
        return hash;
    }

    public final String toString() {
        // The capacity guesses about five characters for each element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.fromIndex]);
        for (int i = this.fromIndex + 1; i < this.toIndex; i++) {
            sb.append(", ");
            sb.append(this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public final boolean contains(Object obj) {
        // Returns false for non-Integer arguments. Otherwise the result comes from
        // ListUtils.binarySearchRange over the slice bounds.
        return (obj instanceof Integer) && ListUtils.binarySearchRange(this.array, ((Integer) obj).intValue(), this.fromIndex, this.toIndex) != -1;
    }

    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int i = this.fromIndex;
            int intValue = ((Integer) obj).intValue();
            int position = ListUtils.binarySearchRange(this.array, intValue, i, this.toIndex);
            if (position >= 0) {
                // The search returns an absolute array position, which is converted back to a
                // slice index: with fromIndex 2, a match at position 5 returns 3.
                return position - i;
            }
        }
        return -1;
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backwards from the end of the slice, so the highest matching index is found
            // first, and -1 marks that no element matched.
            int i = this.toIndex - 1;
            while (true) {
                if (i < this.fromIndex) {
                    i = -1;
                    break;
                }
                if (this.array[i] == intValue) {
                    break;
                }
                i--;
            }
            if (i >= 0) {
                return i - this.fromIndex;
            }
        }
        return -1;
    }

    public final List subList(int from, int to) {
        // Both bounds are checked against this view's size, and equal bounds return the shared
        // empty list.
        Preconditions.checkPositionIndexes(from, to, size());
        if (from == to) {
            return Collections.emptyList();
        }
        int[] values = this.array;
        int start = this.fromIndex;
        // Offsets are added to this view's start: a view starting at 2 with subList(1, 3) covers
        // array positions 3 to 5.
        return new IntArrayView(values, from + start, start + to);
    }

    public final Object set(int i, Object obj) {
        // The cast throws ClassCastException for a non-Integer, and unboxing a null value throws
        // NullPointerException.
        Integer value = (Integer) obj;
        Preconditions.checkElementIndex(i, size());
        int start = this.fromIndex;
        int position = i + start;
        int[] values = this.array;
        int previous = values[position];
        values[start + i] = value;
        // Returns the element that was replaced, as the List contract requires.
        return Integer.valueOf(previous);
    }
}
