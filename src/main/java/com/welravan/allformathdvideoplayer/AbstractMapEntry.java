/*
 * Gives Map.Entry subclasses equals, hashCode and toString built only from getKey and getValue, so
 * any other Map.Entry with matching key and value is equal to one of these.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        if (!(FontFileCache.objectsEqual(getKey(), entry.getKey()) && FontFileCache.objectsEqual(getValue(), entry.getValue()))) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        int i = 0;
        int hashCode = key == null ? 0 : key.hashCode();
        if (value != null) {
            i = value.hashCode();
        }
        // A null key or value counts as 0, so an entry with both null hashes to 0, and key "a"
        // with a null value hashes the same as "a".hashCode().
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(getKey());
        String valueOf2 = String.valueOf(getValue());
        return AnalyticsLogger.format(valueOf2.length() + valueOf.length() + 1, valueOf, "=", valueOf2);
    }
}
