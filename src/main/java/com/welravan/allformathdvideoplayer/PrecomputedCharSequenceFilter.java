/*
 * A PlaybackController subclass whose span check is true only for precomputed text, in either the
 * platform or the AndroidX compat form.
 */
package com.welravan.allformathdvideoplayer;

import android.text.PrecomputedText;

import androidx.core.text.PrecomputedTextCompat;
public final class PrecomputedCharSequenceFilter extends PlaybackController {
    public PrecomputedCharSequenceFilter(int i) {
        super(i);
    }

    @Override
    public final boolean isTextSpanned(CharSequence charSequence) {
        return (charSequence instanceof PrecomputedText) || (charSequence instanceof PrecomputedTextCompat)
;
    }
}
