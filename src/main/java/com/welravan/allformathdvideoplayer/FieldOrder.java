/*
 * ASCENDING is the only constant, so every writer emits fields in that order.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Order in which a writer emits the fields of a message.
 */
public enum FieldOrder {
    ASCENDING
}
