/*
 * Declares an empty interface that adds no methods to the types implementing it.
 */
package com.welravan.allformathdvideoplayer;

public interface MarkerInterface2 {
}
