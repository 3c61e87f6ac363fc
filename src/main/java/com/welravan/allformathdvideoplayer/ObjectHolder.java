/*
 * A single public mutable slot, shared by reference so that steps can write into it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Mutable holder of one value or error recorded by a flow step; content starts null.
 */
public final class ObjectHolder {
    public Object content;
}
