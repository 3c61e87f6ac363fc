/*
 * Shows and hides the soft keyboard through a WindowInsetsController, taken from the
 * insetsController field or, when that is null, from rootView. Each method falls back to the
 * ViewBridge implementation when neither yields a controller.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardController extends ViewBridge {
    public View rootView;
    public WindowInsetsController insetsController;

    @Override
    public final void focusView() {
        final View view = this.rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }

        WindowInsetsController controller = this.insetsController;
        if (controller == null) {
            if (view != null) {
                controller = view.getWindowInsetsController();
            } else {
                controller = null;
            }
        }

        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        } else {
            super.focusView();
        }

    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController ownController = this.insetsController;
        View view = this.rootView;
        WindowInsetsController controller = ownController;
        if (ownController == null) {
            if (view != null) {
                controller = view.getWindowInsetsController();
            } else {
                controller = null;
            }
        }

        if (controller != null) {
            // Registering the listener makes the controller report the current controllable types
            // at once, so the flag is filled before it is read below.
            AtomicBoolean imeControllable = new AtomicBoolean(false);
            ImeVisibilityListener listener = new ImeVisibilityListener(imeControllable);
            controller.addOnControllableInsetsChangedListener(listener);
            // When the IME is not controllable through insets, the InputMethodManager is asked to
            // hide the keyboard for rootView's window as well.
            if (!imeControllable.get() && view != null) {
                ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The listener is needed only for that single check, so it is removed before the hide
            // request, which is sent in every case.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }

    }

    public KeyboardController(Object target, int flags) {
        super(target, flags);
    }
}
