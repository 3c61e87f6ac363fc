/*
 * Holds a name with a map of properties as one value: equality needs both the name and the map to
 * be equal, and the hash code mixes both so equal descriptors hash alike.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map, so two descriptors made here with the same name are equal.
     */
    public static FieldDescriptor createWithName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        if (this.name.equals(that.name)) {
            return this.properties.equals(that.properties);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name.hashCode() * 31 + properties.hashCode(), built from the same two fields equals
        // compares.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
