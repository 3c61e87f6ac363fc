/*
 * Empty abstract class with no members, so subclasses gain only its type from it.
 */
package com.welravan.allformathdvideoplayer;

public abstract class AbstractMarker {
}
