package com.welravan.allformathdvideoplayer;

/**
 * An update to pass on to an EventTarget.
 */
public interface UpdateEvent {
}
