/*
 * Declares only release; pooling itself lives in the implementing classes.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A key that can be handed back to its pool for reuse once it is no longer needed.
 */
public interface PoolableKey {
    void release();
}
