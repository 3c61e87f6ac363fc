package com.welravan.allformathdvideoplayer;

/**
 * Marks an object that takes listener subscriptions (Firebase's events Subscriber role).
 */
public interface EventSubscriber {
}
