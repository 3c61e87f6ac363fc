/*
 * Layout params that add gravity, weight and two flags to the base width and height; both
 * constructors fill only the base fields, so the extras start at their defaults.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends ViewGroup.LayoutParams {
    public boolean hasMargin;
    public boolean isMeasured;
    public int gravity;
    public float weight;

    public ViewLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ViewLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
