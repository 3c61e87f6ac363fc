/*
 * Callback that takes one float value and returns nothing.
 */
package com.welravan.allformathdvideoplayer;

public interface FloatConsumer {
    void accept(float floatValue);
}
