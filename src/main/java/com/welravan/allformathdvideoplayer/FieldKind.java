/*
 * Only a holder for the Collection enum; the private constructor prevents instances.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Kinds of message fields; Collection tells whether a field holds one value, a list or a map.
 */
public final class FieldKind {
    private FieldKind() {
    }

    public enum Collection {
        SCALAR,
        VECTOR,
        MAP
    }
}
