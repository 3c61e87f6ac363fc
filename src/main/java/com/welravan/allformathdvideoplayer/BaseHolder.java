/*
 * Abstract subtype of SizedCounter that adds no members of its own.
 */
package com.welravan.allformathdvideoplayer;

public abstract class BaseHolder extends SizedCounter {

}
