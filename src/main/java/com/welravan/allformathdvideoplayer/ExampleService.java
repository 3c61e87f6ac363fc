/*
 * A service that can only be started, since onBind returns null. onStartCommand records the
 * service in AppUtils.playbackService, builds the music notification and moves the service to the
 * foreground with it. Each start repeats this, so a later start carrying the play icon takes the
 * service out of the foreground again. onDestroy clears AppUtils.playbackService only if it still
 * points to this instance.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * The music player's foreground service, started by StartServiceRunnable after a song starts or
 * resumes. It shows the music notification (PlaybackController.updateNotification, id 1001) as its
 * foreground notification; the extra notiPlayPause carries MainActivity.playIcon, and while the
 * player is paused (the play icon) the service leaves the foreground but keeps the notification.
 * The video players stop its foreground through AppUtils.playbackService.
 */
public final class ExampleService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppUtils.playbackService = this;
        // A null intent or a missing extra is read as the pause icon, which means playing.
        int playPauseState = intent != null ? intent.getIntExtra("notiPlayPause", R.drawable._pause) : R.drawable._pause;
        Notification notification = PlaybackController.updateNotification(this);
        // An empty song list gives no notification, and so no service.
        if (notification == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // From API 29 the three-argument form names media playback as the foreground type.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(1001, notification);
        }
        if (playPauseState == R.drawable._play) {
            stopForeground(false);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The check stops an older instance's destruction from clearing a newer instance's
        // reference.
        if (AppUtils.playbackService == this) {
            AppUtils.playbackService = null;
        }
        super.onDestroy();
    }
}
