/*
 * A set kept in two parallel arrays: values holds the elements and hashes holds their hash codes,
 * ascending, at matching indices, with size counting the live prefix. Lookups call
 * SortedIntArrays.binarySearch on hashes and then scan the neighbouring equal-hash slots with
 * equals; null is stored under hash 0. A miss returns the complement of the insertion point, which
 * add uses to shift the tail right and insert. New arrays come from allocArrays, and old arrays of
 * length 4 or 8 go to recycleArrays, which keeps them in static caches shared by all instances
 * under the class lock.
 */
package com.welravan.allformathdvideoplayer;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectArraySet implements Collection, Set {
    /**
     * Shared zero-length arrays for an empty set; add always grows before writing, so they are
     * never written to.
     */
    public static final int[] EMPTY_INTS;
    public static final Object[] EMPTY_OBJECTS;
    /**
     * largeCache and smallCache are chains of spare Object arrays: slot 0 links to the next cached
     * array and slot 1 carries its paired hashes array; each count is capped at 10.
     */
    public static int largeCacheSize;
    public static Object[] largeCache;
    public static int smallCacheSize;
    public static Object[] smallCache;
    /**
     * Ascending over indices 0 to size-1; equal hashes may repeat for unequal elements and stay
     * grouped.
     */
    public int[] hashes;
    /**
     * Created lazily by iterator() and reused after that.
     */
    public MapSetView keySetView;
    public int size;
    public Object[] values;

    static {
        EMPTY_INTS = new int[0];
        EMPTY_OBJECTS = new Object[0];
    }

    public ObjectArraySet(int n) {
        // A capacity of 0 shares the empty arrays; 4 or 8 may reuse a cached pair.
        if (n == 0) {
            this.hashes = EMPTY_INTS;
            this.values = EMPTY_OBJECTS;
        } else {
            this.allocArrays(n);
        }
        this.size = 0;
    }

    // Keeps up to 10 spare arrays of length 4 and 8 each, chained through slot 0
    public static void recycleArrays(int[] hashes, Object[] objects, int n) {
        // Only hashes arrays of length exactly 8 or 4 are cached; others are dropped. Slots 0 and
        // 1 are overwritten and slots 2 to n-1 nulled, so callers must copy out live data first
        // and must not touch the arrays afterwards.
        if (hashes.length == 8) {
            synchronized (ObjectArraySet.class) {
                if (largeCacheSize < 10) {
                    // Pushes onto the chain: the new head links to the previous head through slot
                    // 0.
                    objects[0] = largeCache;
                    objects[1] = hashes;
                    for (int i = n - 1; i >= 2; --i) {
                        objects[i] = null;
                    }
                    largeCache = objects;
                    ++largeCacheSize;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ObjectArraySet.class) {
                if (smallCacheSize < 10) {
                    objects[0] = smallCache;
                    objects[1] = hashes;
                    for (int j = n - 1; j >= 2; --j) {
                        objects[j] = null;
                    }
                    smallCache = objects;
                    ++smallCacheSize;
                }
            }
        }
    }

    /**
     * Replaces both arrays without copying, so every caller keeps the old references and copies
     * from them itself.
     */
    public final void allocArrays(final int n) {
        if (n == 8) {
            synchronized (ObjectArraySet.class) {
                if (ObjectArraySet.largeCache != null) {
                    final Object[] largeCache = ObjectArraySet.largeCache;
                    this.values = largeCache;
                    // Pops the head: the chain advances to the link in slot 0, then slots 0 and 1
                    // are cleared so the reused array holds no stale link.
                    ObjectArraySet.largeCache = (Object[])largeCache[0];
                    this.hashes = (int[])largeCache[1];
                    largeCache[1] = (largeCache[0] = null);
                    --ObjectArraySet.largeCacheSize;
                    return;
                }
            }
        } else if (n == 4) {
            synchronized (ObjectArraySet.class) {
                if (ObjectArraySet.smallCache != null) {
                    final Object[] smallCache = ObjectArraySet.smallCache;
                    this.values = smallCache;
                    ObjectArraySet.smallCache = (Object[])smallCache[0];
                    this.hashes = (int[])smallCache[1];
                    smallCache[1] = (smallCache[0] = null);
                    --ObjectArraySet.smallCacheSize;
                    return;
                }
            }
        }
        // Fresh arrays for any other size, or when the matching cache is empty.
        this.hashes = new int[n];
        this.values = new Object[n];
    }

    /**
     * Returns the index of the element equal to o whose hash is n, or the complement of an
     * insertion point. For example, with hashes [3,5,5,9] and an unequal o of hash 5, the forward
     * scan stops at 3 and the result is ~3 = -4, so add inserts at 3 at the end of the run.
     */
    public final int indexOfHashed(final int n, final Object o) {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int binarySearchInts = SortedIntArrays.binarySearch(size, n, this.hashes);
        if (binarySearchInts < 0) {
            // A negative search result is passed straight through; add reads it as ~insertion
            // point.
            return binarySearchInts;
        }
        if (o.equals(this.values[binarySearchInts])) {
            return binarySearchInts;
        }
        int n2;
        // The binary search can land anywhere inside a run of equal hashes, so the run is scanned
        // forward and then backward.
        for (n2 = binarySearchInts + 1; n2 < size && this.hashes[n2] == n; ++n2) {
            if (o.equals(this.values[n2])) {
                return n2;
            }
        }
        int n3 = binarySearchInts - 1;
        while (n3 >= 0 && this.hashes[n3] == n) {
            if (o.equals(this.values[n3])) {
                return n3;
            }
            --n3;
        }
        return ~n2;
    }

    /**
     * Same scheme as indexOfHashed with hash 0, matching by identity with null; non-null elements
     * whose hashCode is 0 share the same run.
     */
    public final int indexOfNull() {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int binarySearchInts = SortedIntArrays.binarySearch(size, 0, this.hashes);
        if (binarySearchInts < 0) {
            return binarySearchInts;
        }
        if (this.values[binarySearchInts] == null) {
            return binarySearchInts;
        }
        int n;
        for (n = binarySearchInts + 1; n < size && this.hashes[n] == 0; ++n) {
            if (this.values[n] == null) {
                return n;
            }
        }
        int n2 = binarySearchInts - 1;
        while (n2 >= 0 && this.hashes[n2] == 0) {
            if (this.values[n2] == null) {
                return n2;
            }
            --n2;
        }
        return ~n;
    }

    /**
     * Requires 0 <= n < size. Removing the last element recycles the arrays and returns the set to
     * the shared empty arrays.
     */
    public final void removeAt(int n) {
        final Object[] values = this.values;
        final Object o = values[n];
        final int size = this.size;
        if (size <= 1) {
            recycleArrays(this.hashes, values, size);
            this.hashes = ObjectArraySet.EMPTY_INTS;
            this.values = ObjectArraySet.EMPTY_OBJECTS;
            this.size = 0;
            return;
        }
        final int[] hashes = this.hashes;
        // Shrinks when capacity exceeds 8 and under a third is used. For example, capacity 30 with
        // size 9 gets capacity 9 + 4 = 13, and size 5 gets 8.
        if (hashes.length > 8 && size < hashes.length / 3) {
            // Shrink the backing arrays when they are mostly empty
            int n2 = 8;
            if (size > 8) {
                n2 = size + (size >> 1);
            }
            this.allocArrays(n2);
            // Decremented first, so size2 below is the new size and the tail copy skips index n.
            --this.size;
            if (n > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, n);
                System.arraycopy(values, 0, this.values, 0, n);
            }
            final int size2 = this.size;
            if (n < size2) {
                System.arraycopy(hashes, n + 1, this.hashes, n, size2 - n);
                System.arraycopy(values, n + 1, this.values, n, this.size - n);
            }
        } else {
            // Shifts the tail left in place, then nulls the vacated last slot so the array does
            // not keep a duplicate reference.
            final int size2 = size - 1;
            this.size = size2;
            if (n < size2) {
                System.arraycopy(hashes, n + 1, hashes, n, size2 - n);
                final Object[] values2 = this.values;
                System.arraycopy(values2, n + 1, values2, n, this.size - n);
            }
            this.values[this.size] = null;
        }
    }

    @Override
    public final boolean add(final Object o) {
        int n;
        int hashCode;
        if (o == null) {
            n = this.indexOfNull();
            hashCode = 0;
        } else {
            hashCode = o.hashCode();
            n = this.indexOfHashed(hashCode, o);
        }
        if (n >= 0) {
            return false;
        }
        final int bits = ~n;
        final int size = this.size;
        final int[] hashes = this.hashes;
        // Grows when full: to 4 below size 4, to 8 for sizes 4 to 7, otherwise by half again, so
        // size 8 becomes 12 and size 12 becomes 18.
        if (size >= hashes.length) {
            final int n2 = 8;
            int n3;
            if (size >= 8) {
                n3 = (size >> 1) + size;
            }
            else {
                n3 = n2;
                if (size < 4) {
                    n3 = 4;
                }
            }
            final Object[] values = this.values;
            this.allocArrays(n3);
            final int[] hashes2 = this.hashes;
            if (hashes2.length > 0) {
                System.arraycopy(hashes, 0, hashes2, 0, hashes.length);
                System.arraycopy(values, 0, this.values, 0, values.length);
            }
            // The old arrays are recycled only after their contents were copied, because recycling
            // nulls their slots.
            recycleArrays(hashes, values, this.size);
        }
        final int size2 = this.size;
        // Shifts the tail right by one to open slot bits; this keeps hashes sorted.
        if (bits < size2) {
            final int[] hashes3 = this.hashes;
            System.arraycopy(hashes3, bits, hashes3, bits + 1, size2 - bits);
            final Object[] values2 = this.values;
            System.arraycopy(values2, bits, values2, bits + 1, this.size - bits);
        }
        this.hashes[bits] = hashCode;
        this.values[bits] = o;
        ++this.size;
        return true;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        final int n = this.size + collection.size();
        final int[] hashes = this.hashes;
        final int length = hashes.length;
        if (length < n) {
            final Object[] values = this.values;
            this.allocArrays(n);
            if (this.size > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, this.size);
                System.arraycopy(values, 0, this.values, 0, this.size);
            }
            recycleArrays(hashes, values, this.size);
        }
        final Iterator iterator = collection.iterator();
        boolean addAll = false;
        while (iterator.hasNext()) {
            addAll |= this.add(iterator.next());
        }
        return addAll;
    }

    @Override
    public final void clear() {
        final int size = this.size;
        if (size != 0) {
            // Recycles only when non-empty; afterwards capacity is back to zero.
            recycleArrays(this.hashes, this.values, size);
            this.hashes = ObjectArraySet.EMPTY_INTS;
            this.values = ObjectArraySet.EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Set)) {
            return false;
        }
        final Set set = (Set)o;
        if (this.size != set.size()) {
            return false;
        }
        int i = 0;
        while (i < this.size) {
            try {
                if (!set.contains(this.values[i])) {
                    return false;
                }
                ++i;
                continue;
            } catch (NullPointerException | ClassCastException ex) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int[] hashes = this.hashes;
        final int size = this.size;
        int n = 0;
        for (int i = 0; i < size; ++i) {
            n += hashes[i];
        }
        return n;
    }

    public final int indexOf(final Object o) {
        int indexOfNull;
        if (o == null) {
            indexOfNull = this.indexOfNull();
        }
        else {
            indexOfNull = this.indexOfHashed(o.hashCode(), o);
        }
        return indexOfNull;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        // The same view and KeySetIterator objects are reused across calls.
        if (this.keySetView == null) {
            this.keySetView = new MapSetView(this, 1);
        }
        final MapSetView keySetView = this.keySetView;
        if (keySetView.keySetIterator == null) {
            keySetView.keySetIterator = new KeySetIterator(keySetView, 1);
        }
        return ((KeySetIterator) keySetView.keySetIterator).iterator();
    }

    @Override
    public final boolean remove(final Object o) {
        final int index = this.indexOf(o);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        final Iterator iterator = collection.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            b |= this.remove(iterator.next());
        }
        return b;
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        boolean removeAt = false;
        for (int i = this.size - 1; i >= 0; --i) {
            if (!collection.contains(this.values[i])) {
                this.removeAt(i);
                removeAt = true;
            }
        }
        return removeAt;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        final Object[] array = new Object[this.size];
        System.arraycopy(this.values, 0, array, 0, this.size);
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Too small an array is replaced by a new one of the same component type; a larger one
        // gets null just past the last element.
        if (array.length < this.size) {
            final Class<?> class1 = array.getClass().getComponentType();
            array = (Object[])Array.newInstance(class1, this.size);
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        if (array.length > this.size) {
            array[this.size] = null;
        }
        return array;
    }

    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element; output looks like "{a, b}".
        final StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object o = this.values[i];
            // A set that contains itself prints "(this Set)" here instead of recursing.
            if (o != this) {
                sb.append(o);
            }
            else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
