package com.welravan.allformathdvideoplayer;

import android.os.Build;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

/**
 * Process-wide singleton. While service is null, every method does nothing or returns a default.
 */
public final class ServiceController {
    public static final ServiceController INSTANCE;
    public VideoService service;
    public ArrayList pendingItems;
    public boolean isActive;
    public boolean enabled;
    public MediaItem2 sessionHolder;
    public long position;

    static {
        ServiceController serviceController = new ServiceController();
        new ArrayList();
        serviceController.isActive = false;
        serviceController.enabled = true;
        serviceController.position = 0L;
        serviceController.pendingItems = new ArrayList();
        INSTANCE = serviceController;
    }

    public final void pauseForeground() {
        VideoService videoService = this.service;
        // State 3 is the player's ready state. The method acts only when ready and a notification
        // helper exists.
        if (videoService != null && videoService.playerHolder.player.getPlaybackState() == 3 && videoService.notificationHelper != null) {
            videoService.stopForeground(true);
            videoService.notificationHelper.cancelNotification(videoService.notificationId);
            videoService.playerHolder.player.setPlayWhenReady(false);
            videoService.resumePlayback();
        }
    }

    public final int getCurrentPosition() {
        VideoService videoService = this.service;
        if (videoService == null) {
            // -1 means no service is attached.
            return -1;
        }
        return videoService.getCurrentIndex();
    }

    public final SimpleExoPlayer getPlayer() {
        VideoService videoService = this.service;
        if (videoService == null) {
            return null;
        }
        return videoService.playerHolder.player;
    }

    public final boolean isPlaying() {
        VideoService videoService = this.service;
        if (videoService == null) {
            return false;
        }
        // Reports whether the popup view exists, not the player's own play state.
        return videoService.popupView != null;
    }

    public final void togglePause() {
        VideoService videoService = this.service;
        if (videoService != null) {
            videoService.handleAction("com.welravan.allformathdvideoplayer.togglepause");
        }
    }

    public final void startForegroundNotification() {
        VideoService videoService = this.service;
        if (videoService != null && videoService.playerHolder.player.getPlaybackState() == 3 && videoService.buildNotification() != null) {
            // From API 29 on, foreground start goes through the helper; older versions call the
            // service directly.
            if (Build.VERSION.SDK_INT >= 29) {
                BuilderApi30Helper.startForeground(videoService, videoService.notificationId, videoService.buildNotification());
            } else {
                videoService.startForeground(videoService.notificationId, videoService.buildNotification());
            }
        }
    }
}
