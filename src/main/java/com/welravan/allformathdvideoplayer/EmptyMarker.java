/*
 * Declares a final class with no members, so its instances carry no state.
 */
package com.welravan.allformathdvideoplayer;

public final class EmptyMarker {}
