/*
 * Process-wide static concurrent map with raw, untyped keys and values.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
