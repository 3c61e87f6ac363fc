/*
 * A live Map.Entry view of one slot of an ArrayMap: key and value are read from the map's parallel
 * keys and values arrays at a fixed index on each call, so later writes to that slot show through.
 * It is the element that ArrayMapIterator yields in entry mode.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public ArrayMapEntry(ArrayMap map, int index) {
        Preconditions2.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry) o;
        return Preconditions2.areEqual(entry.getKey(), getKey()) && Preconditions2.areEqual(entry.getValue(), getValue());
    }

    @Override
    public Object getKey() {
        return map.keys[index];
    }

    @Override
    public Object getValue() {
        Object[] objArr = map.values;
        Preconditions2.checkNotNull(objArr);
        return objArr[index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return (value != null ? value.hashCode() : 0) ^ hashCode;
    }

    @Override
    public Object setValue(Object obj) {
        ArrayMap arrayMap = this.map;
        // The mutability check runs before any array is created or written.
        arrayMap.checkMutable();
        Object[] values = arrayMap.values;
        // The values array is allocated lazily, sized to the keys array so every key slot has a
        // value slot. With 8 keys the new array has 8 null slots.
        if (values == null) {
            int length = arrayMap.keys.length;
            if (length < 0) throw new IllegalArgumentException("capacity must be non-negative.");
            values = new Object[length];
            arrayMap.values = values;
        }
        int i = this.index;
        Object obj2 = values[i];
        values[i] = obj;
        // Returns the previous value, which is null when the array was just created.
        return obj2;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
