/*
 * Pool contract: acquire hands out an object, release takes one back.
 */
package com.welravan.allformathdvideoplayer;

public interface ObjectPool {
    boolean release(Object obj);

    Object acquire();
}
