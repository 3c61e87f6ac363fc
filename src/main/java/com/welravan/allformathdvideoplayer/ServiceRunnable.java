package com.welravan.allformathdvideoplayer;

import android.view.View;

/**
 * Mode 0 leaves the foreground state and removes its notification. Any other mode runs a
 * once-a-second refresh loop.
 */
public final class ServiceRunnable implements Runnable {

    public final int mode;
    public final VideoService service;

    public ServiceRunnable(VideoService videoService, int i) {
        this.mode = i;
        this.service = videoService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.service.stopForeground(true);
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                VideoService videoService = this.service;
                // Hide the controls once more than 4 seconds have passed since the last toggle.
                if (currentTimeMillis - videoService.lastToggleTime > 4000) {
                    View view = videoService.playPauseButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    View view2 = this.service.popupTopControls;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                VideoService videoService2 = this.service;
                // Update the play/pause button only when playWhenReady changed, so the controls
                // are not redrawn every tick.
                if (videoService2.playerHolder != null && videoService2.resumeAfterFocus != videoService2.playerHolder.isPlayWhenReady()) {
                    VideoService videoService3 = this.service;
                    videoService3.resumeAfterFocus = videoService3.playerHolder.isPlayWhenReady();
                    if (this.service.resumeAfterFocus) {
                        this.service.playbackControls.setClosed(false);
                    } else {
                        this.service.playbackControls.setOpen(false);
                    }
                }
                // Reposts itself every second. The loop runs until it is removed from the
                // container's queue.
                this.service.popupControlContainer.postDelayed(this, 1000L);
                return;
        }
    }
}
