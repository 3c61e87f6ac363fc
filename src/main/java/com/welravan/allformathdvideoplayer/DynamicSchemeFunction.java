package com.welravan.allformathdvideoplayer;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

/**
 * Tagged function whose type picks the cast. 0 needs a TonalPalette target, 1 an Hct target, and
 * any other value a TemperatureCache target with Hct input. A mismatched pair throws
 * ClassCastException.
 */
public final class DynamicSchemeFunction implements Function {
    public final Object target;
    public final int type;

    public DynamicSchemeFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return DynamicColor.OooO0O0((TonalPalette) this.target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.OooO00o((Hct) this.target, (DynamicScheme) obj);
            default:
                TemperatureCache temperatureCache = (TemperatureCache) this.target;
                Hct hct = (Hct) obj;
                return TemperatureCache.OooO00o(temperatureCache, hct);
        }
    }
}
