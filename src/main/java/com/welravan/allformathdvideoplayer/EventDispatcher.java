/*
 * A single-method interface, so a lambda can implement it.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Hands an update to its target.
 */
public interface EventDispatcher {
    void dispatch(EventTarget target, UpdateEvent event);
}
