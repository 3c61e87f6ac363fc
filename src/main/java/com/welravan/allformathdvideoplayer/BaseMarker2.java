/*
 * Empty abstract class with no members; subclasses gain nothing from it.
 */
package com.welravan.allformathdvideoplayer;

public abstract class BaseMarker2 {
}
