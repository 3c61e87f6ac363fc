/*
 * Makes a view display its text in capitals while the stored text is left as given, as Android's
 * TransformationMethod allows.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    public AllCapsTransformation() {
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The locale field is read on each call, so changing it changes later renders; a null
        // source gives null rather than an empty string.
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
