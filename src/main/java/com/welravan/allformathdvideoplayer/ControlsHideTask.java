/*
 * Runnable holding a PlayerGestureListener whose host is cast to PvideoActivity. Kind 0 acts only
 * while the player controller is visible and scrubbing is true: it clears scrubbing and posts
 * PlayerTask kind 2, which sets scrubbing back to true. The two tasks therefore toggle that flag
 * between reveal and hide.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Handler;

// kind 0：控制栏可见时临时显示系统栏，2.5 秒后再隐藏；其余：直接隐藏系统栏。
public final class ControlsHideTask implements Runnable {

    public final int kind;
    public final PlayerGestureListener holder;

    public ControlsHideTask(PlayerGestureListener playerGestureListener, int constructorArg) {
        this.kind = constructorArg;
        this.holder = playerGestureListener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayerGestureListener holder2 = this.holder;
                PvideoActivity activity = (PvideoActivity) holder2.host;
                if (activity.playerView.isControllerVisible()) {
                    boolean scrubbing = activity.scrubbing;
                    // If scrubbing is already false nothing happens, so repeated runs do not queue
                    // more delayed hides.
                    if (scrubbing) {
                        activity.scrubbing = false;
                        activity.getWindow().getDecorView().setSystemUiVisibility(1792);
                        activity.playerControlView.show();
                        new Handler().postDelayed(new PlayerTask(activity, 2), 2500L);
                    }
                }
                return;
            default:
                PlayerGestureListener holder = this.holder;
                ((PvideoActivity) holder.host).getWindow().getDecorView().setSystemUiVisibility(3846);
                PvideoActivity.hideControlsIfIdle((PvideoActivity) holder.host);
                ((PvideoActivity) holder.host).scrubbing = true;
                return;
        }
    }
}
