/*
 * Starts VideoService in the foreground when the activity is created, then starts popup playback
 * through ServiceController once the draw-over-other-apps permission is held.
 * requestOverlayPermission either starts playback at once or sends the user to the system overlay
 * settings, and onActivityResult checks the permission again before starting. onDestroy unbinds
 * the connection only if it was bound and the controller still holds a service.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public abstract class OverlayActivity extends BaseActivity {
    public final OverlayServiceConnection connection;
    public boolean serviceBound = false;
    /**
     * Static, so the intent built by the first instance is reused by later ones;
     * startOverlayService does nothing until it is set.
     */
    public static Intent serviceIntent;
    public final ServiceController state = ServiceController.INSTANCE;
    public boolean overlayPermissionGranted = false;
    public final int requestCode;

    public OverlayActivity() {
        this.requestCode = 1;
        this.connection = new OverlayServiceConnection(this, 0);
    }

    @Override
    public final boolean onNavigateUp() {
        finish();
        return true;
    }

    public final void requestOverlayPermission(Context context) {
        if (Settings.canDrawOverlays(context)) {
            startOverlayService();
        } else {
            // The package: URI opens this app's own settings page; the answer comes back through
            // onActivityResult with requestCode 1.
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())), this.requestCode);
        }
    }

    /** The popup player's window may be added only with the overlay permission. */
    public final boolean canStartWindowService() {
        return Settings.canDrawOverlays(this);
    }

    public final void startOverlayService() {
        if (serviceIntent != null) {
            ServiceController.INSTANCE.service.startPlayback(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code is ignored, and the permission is read again because the user may come
        // back without granting it.
        if (this.requestCode == requestCode && Settings.canDrawOverlays(this)) {
            this.overlayPermissionGranted = true;
            startOverlayService();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (serviceIntent == null) {
            serviceIntent = new Intent(this, (Class<?>) VideoService.class);
        }
        try {
            startForegroundService(serviceIntent);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStarter(this, 2), 200L);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.serviceBound && ServiceController.INSTANCE.service != null) {
            unbindService(this.connection);
            this.serviceBound = false;
        }
    }
}
