/*
 * Runnable that acts on a player control view when run, with the action fixed at construction:
 * action 0 passes the view to PlayerControlView.OooO00o, and any other action hides it.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlTask implements Runnable {
    public final int action;
    public final PlayerControlView playerView;

    public PlayerControlTask(PlayerControlView playerControlView, int i) {
        this.action = i;
        this.playerView = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                PlayerControlView.OooO00o(this.playerView);
                return;
            default:
                this.playerView.hide();
                return;
        }
    }
}
