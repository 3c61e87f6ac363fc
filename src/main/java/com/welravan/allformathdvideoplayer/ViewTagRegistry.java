/*
 * Holds one shared raw WeakHashMap, whose entries are dropped once their keys are
 * garbage-collected, plus a singleton instance.
 */
package com.welravan.allformathdvideoplayer;

import java.util.WeakHashMap;

public final class ViewTagRegistry {
    public static final WeakHashMap weakCache = new WeakHashMap();
    public static final ViewTagRegistry instance = new ViewTagRegistry();
}
