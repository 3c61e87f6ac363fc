/*
 * supports tells whether createFor can be asked for a given message class.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Makes the MessageHandler of the message classes it supports.
 */
public interface MessageFactory {
    boolean supports(Class msgClz);

    MessageHandler createFor(Class msgClz);
}
