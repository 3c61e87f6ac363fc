/*
 * Broadcast receiver that pauses the video service's player when the screen turns off and resumes
 * it when the screen turns on. The bound and unbound cases take different paths. Both read the
 * service from ServiceController.INSTANCE and do nothing while it, or its player holder, is null.
 * Screen-on resumes playback only while AppUtils.serviceBound is true.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if (AppUtils.serviceBound) {
                VideoService service = ServiceController.INSTANCE.service;
                if (service != null) {
                    // Bound case: the popup's icon turns to play before pausing, and screen-on
                    // resumes playback.
                    service.playbackControls.setOpen(true);
                    ExoPlayerHolder playerHolder = service.playerHolder;
                    if (playerHolder != null) {
                        playerHolder.setPlayWhenReady(false);
                    }
                }
            }
            else {
                ServiceController controller = ServiceController.INSTANCE;
                VideoService service1 = controller.service;
                if (service1 != null) {
                    ExoPlayerHolder exoPlayerHolder = service1.playerHolder;
                    if (exoPlayerHolder != null) {
                        // resumeAfterFocus is captured before pausing; after
                        // setPlayWhenReady(false) it would always read false. Example: while
                        // playing, true is stored and then playback pauses.
                        service1.resumeAfterFocus = exoPlayerHolder.isPlayWhenReady();
                    }
                    if (service1.playerHolder != null && service1.playerHolder.isPlayWhenReady()) {
                        ExoPlayerHolder exoPlayerHolder1 = service1.playerHolder;
                        if (exoPlayerHolder1 != null) {
                            exoPlayerHolder1.setPlayWhenReady(false);
                        }
                    }
                    // The service is read again from the controller, and play-when-ready is set to
                    // false once more whatever its earlier state.
                    ExoPlayerHolder playerHolder1 = controller.service.playerHolder;
                    if (playerHolder1 != null) {
                        playerHolder1.setPlayWhenReady(false);
                    }
                }
            }
        }
        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // An unbound service is not resumed here, even if resumeAfterFocus was stored at
            // screen-off.
            if (AppUtils.serviceBound) {
                VideoService service = ServiceController.INSTANCE.service;
                if (service != null) {
                    service.resumePlayback();
                }
            }
        }
    }
}
