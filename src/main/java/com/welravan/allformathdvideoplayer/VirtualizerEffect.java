/*
 * Static so both player screens reach the same Virtualizer; it stays null until one of them
 * assigns it.
 */
package com.welravan.allformathdvideoplayer;

import android.media.audiofx.Virtualizer;

/**
 * The virtualizer on the video player's audio session, shared by both player screens.
 */
public final class VirtualizerEffect {
    public static Virtualizer virtualizer;

    private VirtualizerEffect() {
    }
}
