/*
 * Single callback that receives each PoolableKey given back.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Pool that takes back released keys so they can be reused.
 */
public interface KeyPool {
    void offer(PoolableKey key);
}
