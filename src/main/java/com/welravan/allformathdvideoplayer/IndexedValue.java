/*
 * Pairs an int index with a value in final fields and compares pairs by content. equals uses
 * Intrinsics.areEqual, so two null values match. hashCode is Integer.hashCode(index) * 31 plus the
 * value's hash, or plus 0 for null; for example, index 2 with a null value gives 62.
 */
package com.welravan.allformathdvideoplayer;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {

    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexedValue)) return false;
        IndexedValue other = (IndexedValue) obj;
        return  index == other.index &&
                Intrinsics.areEqual(value, other.value);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(index);
        return result * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
