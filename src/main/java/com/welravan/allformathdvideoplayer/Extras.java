/*
 * Each instance has its own map, and as a LinkedHashMap it keeps insertion order.
 */
package com.welravan.allformathdvideoplayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values keyed by their keys, passed along when an object is created.
 */
public abstract class Extras {
    public final Map map = new LinkedHashMap();
}
