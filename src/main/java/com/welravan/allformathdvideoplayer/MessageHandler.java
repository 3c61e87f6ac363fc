package com.welravan.allformathdvideoplayer;

/**
 * Handles the messages of one class; a MessageFactory creates it.
 */
public interface MessageHandler {
}
