/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.welravan.allformathdvideoplayer;

public interface MarkerInterface {}
