/*
 * Runnable bound to a VideoService. Mode 0 takes the service out of the foreground. Any other mode
 * runs a refresh once a second that hides idle popup controls and keeps the playback controls in
 * step with the player.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

public final class ServiceRunnable implements Runnable {

    public final int mode;
    public final VideoService service;

    public ServiceRunnable(VideoService videoService, int mode) {
        this.mode = mode;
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
                // Controls hide only after more than 4000 ms since lastToggleTime; at exactly 4000
                // they stay visible.
                if (currentTimeMillis - this.service.lastToggleTime > 4000) {
                    View playPauseButton = this.service.playPauseButton;
                    if (playPauseButton != null) {
                        playPauseButton.setVisibility(View.GONE);
                    }
                    View topControls = this.service.popupTopControls;
                    if (topControls != null) {
                        topControls.setVisibility(View.GONE);
                    }
                }
                // resumeAfterFocus caches the last play-when-ready flag seen, so the controls
                // switch only when that flag changes.
                if (this.service.playerHolder != null && this.service.resumeAfterFocus != this.service.playerHolder.isPlayWhenReady()) {
                    this.service.resumeAfterFocus = this.service.playerHolder.isPlayWhenReady();
                    if (this.service.resumeAfterFocus) {
                        this.service.playbackControls.setClosed(false);
                    } else {
                        this.service.playbackControls.setOpen(false);
                    }
                }
                // Reposts this same runnable after 1000 ms, so the refresh repeats as long as it
                // stays queued; mode 0 never reposts.
                this.service.popupControlContainer.postDelayed(this, 1000L);
                return;
        }
    }
}
