/*
 * One receiver class serves three players. owner is cast to the class that matches kind, so a
 * mismatched pair throws ClassCastException when the broadcast arrives.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;
import com.welravan.allformathdvideoplayer.wp.WpDPlayerActivity;

/**
 * Registered for ACTION_AUDIO_BECOMING_NOISY (headphones unplugged): pauses the owner's playback.
 * kind picks the owner: 2 VideoActivitywp, 3 VideoService, 4 WpDPlayerActivity.
 */
public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    /**
     * owner and kind must be given as a matching pair.
     */
    public AudioNoisyReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 2:
                ((VideoActivitywp) this.owner).pausePlayer();
                return;
            case 3:
                ((VideoService) this.owner).handleAction("com.welravan.allformathdvideoplayerpause");
                return;
            case 4:
                ((WpDPlayerActivity) this.owner).pausePlayer();
                return;
            // Any other kind ignores the broadcast.
            default:
                return;
        }
    }
}
