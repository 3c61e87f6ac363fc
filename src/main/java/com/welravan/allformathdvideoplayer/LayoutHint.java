/*
 * Declares an annotation that has no members.
 */
package com.welravan.allformathdvideoplayer;

public @interface LayoutHint {
}
