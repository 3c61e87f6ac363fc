/*
 * Publishes the bound VideoService to the shared controller and sets the serviceBound flag. On
 * connect it also finishes a pending outside open by starting playback, opening the player screen
 * and closing this activity. On disconnect it clears both again.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection an OverlayActivity binds VideoService with. On connect the service becomes
 * ServiceController.INSTANCE.service, which every play path goes through, and a video another app
 * asked to open before the service was bound (ServiceController.isActive, set by
 * MainActivity.handleIncomingIntent) is played then in NewPvideoActivity.
 */
public final class OverlayServiceConnection implements ServiceConnection {
    public final OverlayActivity activity;
    public final int kind;

    public OverlayServiceConnection(OverlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceController controller = ServiceController.INSTANCE;
        // The cast assumes the binder is a ServiceBinder. Any other binder throws
        // ClassCastException.
        controller.service = ((ServiceBinder) binder).service;
        AppUtils.serviceBound = true;
        if (controller.isActive) {
            // The one-item queue was already set by handleIncomingIntent.
            controller.isActive = false;
            controller.service.startPlayback(false);
            activity.startActivity(new Intent(activity, NewPvideoActivity.class));
            activity.finish();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Called only when the service's process dies; the controller then has no service.
        ServiceController.INSTANCE.service = null;
        AppUtils.serviceBound = false;
    }
}
