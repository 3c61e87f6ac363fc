/*
 * A single process-wide instance that forwards playback requests to the VideoService stored in
 * service. Each method checks that field first and, when it is null, does nothing or returns a
 * default (-1, null or false). The static initializer starts it inactive, enabled, at position 0
 * with an empty pending list. The foreground methods also require the player to be ready (state 3,
 * ExoPlayer's STATE_READY) or a notification helper to exist.
 */
package com.welravan.allformathdvideoplayer;

import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

public final class ServiceController {
    public static final ServiceController INSTANCE;
    public VideoService service;
    public ArrayList<MediaRecord> pendingItems;
    public boolean isActive;
    public boolean enabled;
    public MediaRecord sessionHolder;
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
        // Runs only with a ready player and a notification helper. It leaves the foreground,
        // removes the notification and clears play-when-ready before calling resumePlayback.
        if (videoService != null && videoService.playerHolder.player.getPlaybackState() == 3 && videoService.notificationHelper != null) {
            videoService.stopForeground(true);
            videoService.notificationHelper.cancel(videoService.notificationId);
            videoService.playerHolder.player.setPlayWhenReady(false);
            videoService.resumePlayback();
        }
    }

    /**
     * Returns -1 when no service is set; otherwise returns the service's current index, not a time
     * offset.
     */
    public final int getCurrentPosition() {
        VideoService videoService = this.service;
        if (videoService == null) {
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
        // Reports whether the popup view exists, not whether the player is running.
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
        // buildNotification is called once for the check and again for the actual start.
        if (videoService != null && videoService.playerHolder.player.getPlaybackState() == 3 && videoService.buildNotification() != null) {
            // From API 29 on, the foreground start names the media-playback service type; older
            // versions ignore the type.
            ServiceCompat.startForeground(videoService, videoService.notificationId, videoService.buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        }
    }

    /**
     * Background audio turned off: the service leaves the foreground and its notification is
     * removed; playback itself is left as it is.
     */
    public final void stopForegroundNotification() {
        VideoService videoService = this.service;
        if (videoService != null && videoService.notificationHelper != null) {
            videoService.stopForeground(true);
            videoService.notificationHelper.cancel(videoService.notificationId);
        }
    }

    /**
     * Plays the queue row tapped in the player's queue panel (ClickHandler kind 13 hands it over in
     * PlaybackControllerShowDeactivationListener.mediaRecord); popup as in VideoService.startPlayback.
     */
    public final void setForegroundActive(boolean popup) {
        VideoService videoService = this.service;
        MediaRecord record = PlaybackControllerShowDeactivationListener.INSTANCE.mediaRecord;
        if (videoService != null && record != null) {
            // The record is kept in sessionHolder before startPlayback is called.
            this.sessionHolder = record;
            videoService.startPlayback(popup);
        }
    }
}
