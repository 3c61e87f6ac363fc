/*
 * Names two caching choices, MEMORY and QUALITY, as a plain enum.
 */
package com.welravan.allformathdvideoplayer;

public enum CacheMode {
    MEMORY,
    QUALITY
}
