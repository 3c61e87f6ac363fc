/*
 * Holds a sentinel that is compared by identity, so even a null emission differs from no value
 * yet.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Shared markers of flow operators.
 */
public final class MediaRepository {
    /**
     * Stands for "no value yet"; it equals no value a flow can emit.
     */
    public static final Object NO_VALUE = new Object();

    private MediaRepository() {
    }
}
