/*
 * Turns incoming broadcasts into the service's action strings and forwards them. Media key events
 * are mapped by key code, the sleep timer's stop becomes pause, and any other action is passed
 * through unchanged.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Hands VideoService.handleAction the actions of the notification's buttons (broadcast with those
 * actions), of headset and Bluetooth media buttons (MEDIA_BUTTON), and the sleep timer's
 * "Stop_play_video", which pauses playback. Does nothing while no service is bound.
 */
public final class MediaButtonReceiver extends BaseReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Read on every broadcast, because the controller's service changes as the service binds
        // and unbinds.
        VideoService service = ServiceController.INSTANCE.service;
        String action = intent.getAction();
        if (service == null || action == null) {
            return;
        }
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // A key press sends down and up; only the down acts.
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    action = "com.welravan.allformathdvideoplayer.next";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    action = "com.welravan.allformathdvideoplayer.previous";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    action = "com.welravan.allformathdvideoplayerplay";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    action = "com.welravan.allformathdvideoplayerpause";
                    break;
                // The headset's single button toggles, the same as play-pause.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    action = "com.welravan.allformathdvideoplayer.togglepause";
                    break;
                // Any other key code returns without calling the service.
                default:
                    return;
            }
        } else if ("Stop_play_video".equals(action)) {
            action = "com.welravan.allformathdvideoplayerpause";
        }
        // Example: a notification broadcast with the next action skips both branches and arrives
        // here unchanged.
        service.handleAction(action);
    }
}
