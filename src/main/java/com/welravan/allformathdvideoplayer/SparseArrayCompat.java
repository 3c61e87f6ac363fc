/*
 * Maps int keys to objects using two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size entries. put inserts in key order and shifts later entries right,
 * but reuses a slot marked DELETED when one sits at the insertion point. append is a fast path for
 * a key larger than every stored key. Capacity comes from (2^n - 12) byte sizes counted in 4-byte
 * slots.
 */
package com.welravan.allformathdvideoplayer;

public final class SparseArrayCompat implements Cloneable {
    /**
     * Marks an emptied slot: get treats a key holding it as absent, and put may overwrite it in
     * place.
     */
    public static final Object DELETED = new Object();
    public int[] keys;
    public int size;
    public Object[] values;

    /**
     * Tries shift 4 (4 bytes), then 5 (20), then 6 (52 bytes, at least 40), so the initial
     * capacity is 52 / 4 = 13 slots.
     */
    public SparseArrayCompat() {
        // Smallest (2^n - 12) byte size that holds 40 bytes
        int shift = 4;
        int idealBytes;
        while (true) {
            idealBytes = 40;
            if (shift >= 32) {
                break;
            }
            idealBytes = (1 << shift) - 12;
            if (40 <= idealBytes) {
                break;
            }
            shift++;
        }
        int initialCapacity = idealBytes / 4;
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    public final void append(int key, Object value) {
        // A key not greater than the last key would break the sort order, so it goes through put.
        // For example, with keys [2, 5], append(5, x) replaces the value stored at 5.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }
        int pos = size;
        if (pos >= keys.length) {
            // Growth needs (size + 1) * 4 bytes, rounded up to the next (2^n - 12). For size 13,
            // 56 bytes exceeds 52 and fits in 116, giving 29 slots.
            int idealBytes = (pos + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (idealBytes <= candidate) {
                    idealBytes = candidate;
                    break;
                }
            }
            int idealSize = idealBytes / 4;
            int[] newKeys = new int[idealSize];
            Object[] newValues = new Object[idealSize];
            System.arraycopy(keys, 0, newKeys, 0, keys.length);
            System.arraycopy(values, 0, newValues, 0, values.length);
            keys = newKeys;
            values = newValues;
        }
        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    @Override
    public final SparseArrayCompat clone() {
        SparseArrayCompat clone = null;
        try {
            // The key and value arrays are copied, so the clone's structure is independent, but
            // both maps share the same value objects.
            clone = (SparseArrayCompat) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Returns the caller's Integer fallback for a missing key or a DELETED slot; a found value is
     * returned as stored.
     */
    public final Object get(int key, Integer valueIfKeyNotFound) {
        int i = SortedIntArrays.binarySearch(size, key, keys);
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    public final void put(int key, Object value) {
        int i = SortedIntArrays.binarySearch(size, key, keys);
        if (i >= 0) {
            values[i] = value;
        } else {
            // Turns the negative search result into the insertion point.
            i = ~i;
            // A DELETED slot at the insertion point is reused without shifting. For example, with
            // keys [1, 5, 7] and 5 marked DELETED, put(3, x) lands at index 1 and the keys become
            // [1, 3, 7].
            if (!(i < size && values[i] == DELETED)) {
                if (size >= keys.length) {
                    int idealBytes = (size + 1) * 4;
                    for (int shift = 4; shift < 32; shift++) {
                        int candidate = (1 << shift) - 12;
                        if (idealBytes <= candidate) {
                            idealBytes = candidate;
                            break;
                        }
                    }
                    int idealSize = idealBytes / 4;
                    int[] newKeys = new int[idealSize];
                    Object[] newValues = new Object[idealSize];
                    System.arraycopy(keys, 0, newKeys, 0, keys.length);
                    System.arraycopy(values, 0, newValues, 0, values.length);
                    keys = newKeys;
                    values = newValues;
                }
                // Moves entries i through size - 1 one place right to open slot i.
                int n = size - i;
                if (n != 0) {
                    System.arraycopy(keys, i, keys, i + 1, n);
                    System.arraycopy(values, i, values, i + 1, size - i);
                }
                keys[i] = key;
                values[i] = value;
                size++;
            } else {
                keys[i] = key;
                values[i] = value;
            }
        }
    }

    @Override
    public final String toString() {
        if (size <= 0) {
            return "{}";
        }
        // Presizes the buffer at 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keys[i]);
            buffer.append('=');
            Object value = values[i];
            // A value that is this map itself prints as "(this Map)", which prevents endless
            // recursion in toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
