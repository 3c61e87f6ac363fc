/*
 * A Runnable that casts owner according to kind; only kind 2 has work, binding OverlayActivity to
 * VideoService with the activity's stored intent and connection.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * Delayed start-up steps; kind picks the step and owner the object it works on. Kind 2 (posted by
 * OverlayActivity.onCreate 200 ms after starting VideoService) binds the activity to the service.
 * Kinds without a case do nothing.
 */
public final class DelayedStarter implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedStarter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                OverlayActivity activity = (OverlayActivity) this.owner;
                // An activity already gone does not bind; onDestroy unbinds only what is bound.
                if (!activity.isDestroyed() && !activity.serviceBound) {
                    // bindService's result is stored, so serviceBound is true only when the bind
                    // was accepted; BIND_AUTO_CREATE creates the service if it is not running.
                    activity.serviceBound = activity.bindService(OverlayActivity.serviceIntent, activity.connection, Context.BIND_AUTO_CREATE);
                }
                return;
            }
            default:
                return;
        }
    }
}
