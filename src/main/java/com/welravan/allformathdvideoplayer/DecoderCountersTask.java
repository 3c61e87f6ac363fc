/*
 * Runnable that passes one dispatcher and one set of decoder counters to one of two static
 * dispatcher methods, chosen by the mode fixed at construction.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderCountersTask implements Runnable {

    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersTask(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Mode 0 calls OooO0OO; every other value, negatives included, goes to OooO0oO.
        switch (this.mode) {
            case 0:
                VideoRendererEventListener.EventDispatcher.OooO0OO(this.dispatcher, this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.OooO0oO(this.dispatcher, this.counters);
                return;
        }
    }
}
