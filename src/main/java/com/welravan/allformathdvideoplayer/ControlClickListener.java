/*
 * One listener class serves all four popup buttons, chosen by kind; it acts only through
 * VideoService's fields and methods, and close and play/pause go through the same handleAction
 * path as the service's action strings.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.view.View;

/**
 * The popup player's buttons; kind 0 full screen, 1 close, 2 resize, 3 play/pause. Each tap also
 * restarts the popup's four-second hide timer.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final VideoService service;
    public final int kind;

    public ControlClickListener(VideoService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VideoService service = this.service;
        // Stamped before any action, so the hide timer counts from this tap whatever the button
        // does.
        service.lastToggleTime = System.currentTimeMillis();
        switch (this.kind) {
            case 0: {
                // Back to the full-screen player, which takes the running player over.
                service.releasePopup();
                Intent intent = new Intent(service, PvideoActivity.class);
                // A Service is not an Activity context, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                return;
            }
            case 1:
                service.handleAction("com.welravan.allformathdvideoplayer.close");
                return;
            case 2:
                // The next of the SMALL, NORMAL and LARGE sizes, kept at the popup's position.
                if (service.popupView != null) {
                    service.updatePopupLayout(service.popupLayoutParams.x, service.popupLayoutParams.y);
                    // updateViewLayout applies the changed popupLayoutParams to the window;
                    // without it the popup would keep its old size on screen.
                    service.windowManager.updateViewLayout(service.popupView, service.popupLayoutParams);
                }
                return;
            default:
                service.handleAction("com.welravan.allformathdvideoplayer.togglepause");
                return;
        }
    }
}
