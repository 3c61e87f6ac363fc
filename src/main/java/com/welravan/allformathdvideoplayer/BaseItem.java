/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.welravan.allformathdvideoplayer;

public abstract class BaseItem {
}
