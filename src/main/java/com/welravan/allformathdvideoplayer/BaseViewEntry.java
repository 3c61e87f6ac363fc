package com.welravan.allformathdvideoplayer;

/**
 * Base type of PlaybackBase; it declares no members.
 */
public abstract class BaseViewEntry {
}
