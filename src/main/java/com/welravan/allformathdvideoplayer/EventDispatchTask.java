package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Runnable that forwards one event to the dispatcher, which posts it on to its listener. Which
 * dispatcher call runs is fixed by the constructor that built it: dropped frames for (int, long),
 * the frame processing offset for (long, int).
 */
public final class EventDispatchTask implements Runnable {

    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long timestampUs;

    /**
     * Taking (int, long) sets mode 0. The other overload takes (long, int) and sets mode 1, so
     * swapping argument types selects the other event.
     */
    public EventDispatchTask(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.mode = 0;
        this.dispatcher = eventDispatcher;
        this.count = i;
        this.timestampUs = j;
    }

    public EventDispatchTask(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.mode = 1;
        this.dispatcher = eventDispatcher;
        this.timestampUs = j;
        this.count = i;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the second call.
        switch (this.mode) {
            case 0:
                this.dispatcher.droppedFrames(this.count, this.timestampUs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                long j = this.timestampUs;
                eventDispatcher.reportVideoFrameProcessingOffset(j, this.count);
                return;
        }
    }
}
