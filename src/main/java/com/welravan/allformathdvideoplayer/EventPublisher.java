package com.welravan.allformathdvideoplayer;

/**
 * Marks an object that delivers events to subscribers (Firebase's events Publisher role).
 */
public interface EventPublisher {
}
