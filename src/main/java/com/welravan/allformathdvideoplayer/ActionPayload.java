package com.welravan.allformathdvideoplayer;

/**
 * A loaded frame carried as Message.obj to ActionMessageHandler action 3.
 */
public interface ActionPayload {
}
