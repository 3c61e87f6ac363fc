/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.welravan.allformathdvideoplayer;

public abstract class BaseMarker {
}
