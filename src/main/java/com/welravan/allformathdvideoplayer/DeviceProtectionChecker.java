/*
 * Reports whether a Context is backed by device-protected storage.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

public abstract class DeviceProtectionChecker {
    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }
}
