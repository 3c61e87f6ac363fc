package com.welravan.allformathdvideoplayer;

/**
 * Waiter for a PlaybackContinuation lock; CancelHandlerLambda keeps it next to its owner.
 */
public interface PlaybackTarget {
}
