/*
 * Static pass-throughs to the ViewConfiguration overloads that return scaled minimum and maximum
 * fling velocities for a given input device, motion axis and input source.
 */
package com.welravan.allformathdvideoplayer;

import android.view.ViewConfiguration;

public abstract class ViewConfigFlingCompat {
    public static int getMaxFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
        return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getMinFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
        return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }
}
