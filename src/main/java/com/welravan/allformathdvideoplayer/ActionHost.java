/*
 * Abstract frame-loader target of ActionMessageHandler action 3: subclasses handle a started
 * frame, and the public listener receives the payloads to clear.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Target of ActionMessageHandler action 3: a frame loader that is told when a frame is ready
 * (what == 1) and whose listener is handed frames to clear (what == 2).
 */
public abstract class ActionHost {
    public Listener listener;

    public abstract void handleStarted(ActionPayload payload);

    /**
     * Receives the frames the loader no longer needs.
     */
    public interface Listener {
        void onResult(ActionPayload payload);
    }
}
