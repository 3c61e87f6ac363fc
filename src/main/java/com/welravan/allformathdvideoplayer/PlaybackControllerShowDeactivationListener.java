/*
 * One shared instance pairs ServiceController.INSTANCE with a mutable mediaRecord, so every use
 * reads whichever record was stored last.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Carries a row tapped in the player's queue panel (MediaRowAdapter mode 1, ClickHandler kind 13)
 * to the playback controller, which plays it.
 */
public final class PlaybackControllerShowDeactivationListener {
    public static final PlaybackControllerShowDeactivationListener INSTANCE = new PlaybackControllerShowDeactivationListener();
    public final ServiceController controller = ServiceController.INSTANCE;
    /**
     * Null until a row's record is stored.
     */
    public MediaRecord mediaRecord;

    private PlaybackControllerShowDeactivationListener() {
    }
}
