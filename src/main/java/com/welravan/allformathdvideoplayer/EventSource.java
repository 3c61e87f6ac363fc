package com.welravan.allformathdvideoplayer;

/**
 * Key under which EventRegistry files a subscription.
 */
public interface EventSource {
}
