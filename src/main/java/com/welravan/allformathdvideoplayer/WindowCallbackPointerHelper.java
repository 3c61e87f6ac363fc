/*
 * Static helper that forwards a pointer capture change to a window callback.
 */
package com.welravan.allformathdvideoplayer;

import android.view.Window;

public abstract class WindowCallbackPointerHelper {

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
