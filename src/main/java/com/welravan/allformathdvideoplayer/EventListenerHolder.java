/*
 * Plain holder that pairs a raw set of listeners with a ConfigParser callback.
 */
package com.welravan.allformathdvideoplayer;

import java.util.HashSet;

public final class EventListenerHolder {

    public HashSet listeners;

    public ConfigParser callback;
}
