/*
 * Element-free annotation; with no @Retention it is kept only in class files.
 */
package com.welravan.allformathdvideoplayer;

public @interface Marker {
}
