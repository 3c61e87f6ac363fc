/*
 * Glide request listener that stores the decoded frame, or the logo on failure, in
 * VideoService.thumbnailBitmap and then posts itself to the main looper. run rebuilds the
 * notification there, so the new icon is read from the field the callback just set. Both callbacks
 * return false, so Glide still hands the result on to its target as usual.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ServiceCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Receives the video frame VideoService.loadThumbnail asked Glide for: it becomes the
 * notification's large icon (the app logo when no frame can be decoded), and in background-audio
 * mode the notification is then shown on the main thread.
 */
public final class ThumbnailListener implements RequestListener<Bitmap>, Runnable {
    public final VideoService service;

    public ThumbnailListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The bitmap is set before posting, since run's buildNotification reads it.
        this.service.thumbnailBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.logo);
        new Handler(Looper.getMainLooper()).post(this);
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.service.thumbnailBitmap = resource;
        new Handler(Looper.getMainLooper()).post(this);
        return false;
    }

    /** As at the end of VideoService.handleAction: the notification, in background-audio mode. */
    @Override
    public final void run() {
        Notification notification = this.service.buildNotification();
        // Nothing is shown when buildNotification gives null or
        // PreferenceStore.isNotificationEnabled is false; the bitmap still stays on the service.
        if (notification != null && PreferenceStore.isNotificationEnabled()) {
            // Started as a media playback foreground service under the service's notificationId,
            // so each call replaces the same notification.
            ServiceCompat.startForeground(this.service, this.service.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        }
    }
}
