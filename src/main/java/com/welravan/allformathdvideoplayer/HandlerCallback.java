/*
 * Returning false makes the Handler fall back to its own handleMessage for every message, whatever
 * kind was given.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Handler;
import android.os.Message;

/**
 * Handler.Callback of the main screen's handler. No message is sent to it: it handles none and
 * leaves each to the Handler.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;

    public HandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
