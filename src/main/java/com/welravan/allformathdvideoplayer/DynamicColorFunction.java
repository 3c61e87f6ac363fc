/*
 * Maps a DynamicScheme to a value by forwarding it, with a stored MaterialDynamicColors instance,
 * to one of eleven calls chosen by an integer fixed at construction. Selectors 0 through 9 each
 * pick one static MaterialDynamicColors method, and every other value calls highestSurface on the
 * instance. Because it implements the raw Function type, it fits anywhere a function of a scheme
 * is accepted.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Fixed per instance. Any value outside 0 to 9, including a negative one, reaches the
     * highestSurface branch.
     */
    public final int selector;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.selector = i;
        this.colors = materialDynamicColors;
    }

    /**
     * Every branch casts the argument to DynamicScheme, so any other type throws
     * ClassCastException. For example, selector 12 calls colors.highestSurface(scheme).
     */
    @Override
    public final Object apply(Object dynamicScheme) {
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.o000O0o(this.colors, (DynamicScheme) dynamicScheme);
            case 1:
                return MaterialDynamicColors.o000O00O(this.colors, (DynamicScheme) dynamicScheme);
            case 2:
                return MaterialDynamicColors.OooO0oo(this.colors, (DynamicScheme) dynamicScheme);
            case 3:
                return MaterialDynamicColors.o000OOoO(this.colors, (DynamicScheme) dynamicScheme);
            case 4:
                return MaterialDynamicColors.oo0o0Oo(this.colors, (DynamicScheme) dynamicScheme);
            case 5:
                return MaterialDynamicColors.o0000o0O(this.colors, (DynamicScheme) dynamicScheme);
            case 6:
                return MaterialDynamicColors.o00oO0o(this.colors, (DynamicScheme) dynamicScheme);
            case 7:
                return MaterialDynamicColors.OooO00o(this.colors, (DynamicScheme) dynamicScheme);
            case 8:
                return MaterialDynamicColors.OooO0o(this.colors, (DynamicScheme) dynamicScheme);
            case 9:
                return MaterialDynamicColors.o0Oo0oo(this.colors, (DynamicScheme) dynamicScheme);
            default:
                return this.colors.highestSurface((DynamicScheme) dynamicScheme);
        }
    }
}
