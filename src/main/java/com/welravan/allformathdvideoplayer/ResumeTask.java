/*
 * Runnable whose run acts only for kind 1, clearing the static AppUtils.resumeOnFocus flag; any
 * other kind makes run a no-op.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Posted by MainActivity.onAudioFocusChange when audio focus is lost for good while the restored
 * song was not playing (AppUtils.resumeOnFocus): kind 1 ends that one-shot grace, so the next
 * permanent loss pauses the player.
 */
public final class ResumeTask implements Runnable {
    public final int kind;

    public ResumeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AppUtils.resumeOnFocus = false;
        }
    }
}
