/*
 * Key-value store for DataStore preferences, backed by an insertion-ordered map plus an
 * AtomicBoolean flag. setValue refuses every change while the flag is true. Otherwise a null value
 * removes the key, a Set is stored as an unmodifiable copy and any other value is stored as given.
 * Equality, hash code and the text form depend on the map alone, so two instances with equal maps
 * but different flags are equal.
 */
package com.welravan.allformathdvideoplayer;

import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MutablePreferences {
    /**
     * Insertion order is kept, so toString lists entries in the order their keys were first put.
     */
    public final LinkedHashMap map;
    public final AtomicBoolean mutable;

    /**
     * The given map is stored by reference and becomes the backing map.
     */
    public MutablePreferences(LinkedHashMap linkedHashMap, boolean z) {
        this.map = linkedHashMap;
        this.mutable = new AtomicBoolean(z);
    }

    public MutablePreferences(boolean z) {
        this(new LinkedHashMap(), z);
    }

    public final Object getValue(Preferences.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.map.get(key);
    }

    public final void setValue(Preferences.Key preferencesKey, Object obj) {
        Intrinsics.checkNotNullParameter(preferencesKey, "key");
        // Checked before any change, so a true flag blocks removal and insertion alike.
        if (this.mutable.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        Map mutableMap = this.map;
        if (obj == null) {
            if (this.mutable.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
            mutableMap.remove(preferencesKey);
        } else if (obj instanceof Set) {
            // toSet builds a new set, so later changes to the caller's set do not reach the stored
            // value, and the unmodifiable wrapper blocks changes through the map.
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(value.toSet())");
            mutableMap.put(preferencesKey, unmodifiableSet);
        } else {
            mutableMap.put(preferencesKey, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The flag is ignored here; hashCode also uses only the map, which keeps the two
        // consistent.
        if (obj instanceof MutablePreferences) {
            LinkedHashMap obj3 = ((MutablePreferences) obj).map;
            return Intrinsics.areEqual(this.map, obj3);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are joined with a comma and a newline, between "{\n" and "\n}".
        return CollectionsKt.joinToString(this.map.entrySet(), ",\n", "{\n", "\n}", -1, "...", ToStringTransform.INSTANCE);
    }
}
