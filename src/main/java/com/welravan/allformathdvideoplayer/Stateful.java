/*
 * Interface with no members, serving only as a type.
 */
package com.welravan.allformathdvideoplayer;

public interface Stateful {
}
