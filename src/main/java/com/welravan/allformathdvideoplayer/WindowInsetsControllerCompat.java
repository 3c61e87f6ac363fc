/*
 * Hides window inset control behind a Preconditions implementation chosen by platform level:
 * InsetsControllerApi30 on API 30 (R) and later, otherwise InsetsControllerLegacy built from the
 * Window. Each implementation gets a TypedWrapper.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Compatibility class for {@link WindowInsetsController}.
 */
public final class WindowInsetsControllerCompat {

    public final Preconditions impl;

    @RequiresApi(Build.VERSION_CODES.R)
    public WindowInsetsControllerCompat(@NonNull final WindowInsetsController insetsController) {
        impl = new InsetsControllerApi30(insetsController, new TypedWrapper(insetsController));
    }

    public WindowInsetsControllerCompat(
            @NonNull final Window window,
            @NonNull final View view
    ) {
        TypedWrapper typedWrapper = new TypedWrapper(view);
        // The run-time SDK check means the Window constructor uses the platform controller on R
        // and later. Only this path stores the window on the API 30 implementation; the
        // controller-only constructor leaves it unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new InsetsControllerApi30(window.getInsetsController(), typedWrapper);
            ((InsetsControllerApi30) impl).window = window;
        } else {
            impl = new InsetsControllerLegacy(window, typedWrapper);
        }
    }

}
