/*
 * Abstract callback with one method that receives a single untyped value.
 */
package com.welravan.allformathdvideoplayer;

public abstract class ResultCallback2 {
    public abstract void apply(Object context);
}
