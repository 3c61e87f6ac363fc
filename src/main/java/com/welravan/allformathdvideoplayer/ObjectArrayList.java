/*
 * Indexed read-only wrapper around an Object array. get reads the array directly, and it is built
 * on IndexedBase with both base arguments set to 0.
 */
package com.welravan.allformathdvideoplayer;

public final class ObjectArrayList extends IndexedBase {
    public final Object[] array;

    /**
     * Shared instance backed by a zero-length array.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);

    public ObjectArrayList(Object[] elements) {
        super(0, 0);
        this.array = elements;
    }

    public final Object get(int i) {
        // There is no bounds check besides the array's own, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.array[i];
    }
}
