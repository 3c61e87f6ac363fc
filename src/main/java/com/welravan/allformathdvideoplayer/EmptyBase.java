/*
 * Abstract class with no members, so it cannot be instantiated itself.
 */
package com.welravan.allformathdvideoplayer;

public abstract class EmptyBase {
}
