/*
 * Declares an empty marker interface with no methods.
 */
package com.welravan.allformathdvideoplayer;

public interface Marker2 {
}
