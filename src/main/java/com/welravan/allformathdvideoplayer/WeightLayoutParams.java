/*
 * Margin layout params that add a float weight, which none of these constructors set, so it starts
 * at 0; each constructor just passes its arguments to ViewGroup.MarginLayoutParams.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * A one-entry attribute array in the form taken by Context.obtainStyledAttributes.
     */
    public static final int[] LAYOUT_WEIGHT_ATTRS = {16843137};
    public float weight;

    public WeightLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
