/*
 * Declares the attribution-measurement calls, each returning a MeasurementFuture, plus a factory
 * that picks an implementation. create returns a MeasurementFuturesImpl backed by a
 * MeasurementManagerWrapper only when the device runs API 30 or higher and
 * SdkExtensionsInfo.adServicesVersion() reports 5 or more. Otherwise it returns null, so callers
 * must check the result.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

public abstract class MeasurementFutures {
    public abstract MeasurementFuture getStatus();

    public abstract MeasurementFuture registerSource(Uri uri, InputEvent inputEvent);

    public abstract MeasurementFuture registerTrigger(Uri uri);

    public static final MeasurementFuturesImpl create(final Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        final int sdkInt = Build.VERSION.SDK_INT;
        final SdkExtensionsInfo instance = SdkExtensionsInfo.instance;
        if (sdkInt >= 30) {
            instance.adServicesVersion();
        }
        final int sdkInt2 = Build.VERSION.SDK_INT;
        final SdkExtensionsInfo instance2 = SdkExtensionsInfo.instance;
        // Stays 0 below API 30, so older devices fail the version check below and get null. A
        // reported version of 4 on a newer device also yields null.
        int version = 0;
        if (sdkInt2 >= 30) {
            version = instance2.adServicesVersion();
        }
        MeasurementManagerWrapper manager;
        if (version >= 5) {
            manager = new MeasurementManagerWrapper(context);
        }
        else {
            manager = null;
        }
        MeasurementFuturesImpl measurementFuturesImpl = null;
        if (manager != null) {
            measurementFuturesImpl = new MeasurementFuturesImpl(manager);
        }
        return measurementFuturesImpl;
    }
}
