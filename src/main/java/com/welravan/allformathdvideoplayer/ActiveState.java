/*
 * Not-yet-final state that reports whether it is active and exposes itself as an
 * ActiveSemaphoreNode.
 */
package com.welravan.allformathdvideoplayer;

/**
 * State that is not final yet: it tells whether it is active and gives its node list.
 */
public interface ActiveState {
    boolean isActive();

    ActiveSemaphoreNode asNode();
}
