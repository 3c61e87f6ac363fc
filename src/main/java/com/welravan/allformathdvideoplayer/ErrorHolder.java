/*
 * value starts null and is read and replaced by every holder of this object.
 */
package com.welravan.allformathdvideoplayer;

import java.io.Serializable;

/**
 * Mutable holder of one value, kept across the calls of a flow operator.
 */
public final class ErrorHolder implements Serializable {
    public Object value;
}
