/*
 * Declares an interface with no methods or constants.
 */
package com.welravan.allformathdvideoplayer;

public interface Marker {
}
