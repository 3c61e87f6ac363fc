/*
 * Maps a DynamicScheme to a value through one of two static MaterialDynamicColors methods, chosen
 * by a selector fixed at construction. Unlike DynamicColorFunction, it holds no
 * MaterialDynamicColors instance.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction2 implements Function {
    public final int selector;

    public DynamicSchemeFunction2(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        // Only 0 picks o000OoOo; every other selector, such as 1 or -1, goes to o0000o.
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.o000OoOo((DynamicScheme) dynamicScheme);
            default:
                return MaterialDynamicColors.o0000o((DynamicScheme) dynamicScheme);
        }
    }
}
