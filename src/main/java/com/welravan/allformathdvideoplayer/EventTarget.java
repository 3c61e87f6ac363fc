package com.welravan.allformathdvideoplayer;

/**
 * Receiver of the updates an EventDispatcher hands out.
 */
public interface EventTarget {
}
