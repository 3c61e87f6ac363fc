package com.welravan.allformathdvideoplayer;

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
            // 0 and 1 ignore the scheme: 0 returns the palette itself, 1 the tone of the Hct.
            case 0:
                return (TonalPalette) this.target;
            case 1:
                return Double.valueOf(((Hct) this.target).getTone());
            default:
                TemperatureCache temperatureCache = (TemperatureCache) this.target;
                Hct hct = (Hct) obj;
                // The cache holds this same raw temperature for each Hct it has seen.
                return TemperatureCache.rawTemperature(hct);
        }
    }
}
