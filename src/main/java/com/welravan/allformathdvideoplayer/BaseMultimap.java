/*
 * Multimap over a caller-supplied map: put creates a key's collection lazily, and get returns
 * read-only views of it.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values. Subclasses choose the
 * collection type through createCollection, which is called once per key, on its first value.
 */
public abstract class BaseMultimap {
    public final Map map;

    protected BaseMultimap(Map map) {
        this.map = map;
    }

    public abstract Collection createCollection();

    /**
     * Adds value under key. Returns whether the key's collection changed.
     */
    public boolean put(Object key, Object value) {
        // A key present with a null value is treated as absent and gets a new collection.
        Collection values = (Collection) map.get(key);
        if (values == null) {
            values = createCollection();
            map.put(key, values);
        }
        // The result follows the collection's add: a set returns false for a duplicate value,
        // while a list always returns true.
        return values.add(value);
    }

    /**
     * Returns a read-only view of the values under key; empty for a key with none.
     */
    public Collection get(Object key) {
        Collection values = (Collection) map.get(key);
        // The view is live, so later puts under the same key show through it.
        return values == null ? Collections.emptyList() : Collections.unmodifiableCollection(values);
    }
}
