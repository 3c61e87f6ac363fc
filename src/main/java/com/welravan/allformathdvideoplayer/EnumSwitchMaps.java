/*
 * Holds lookup tables that turn enum ordinals into small case numbers, so code can switch over
 * ProtoFieldType and FieldKind.Collection values.
 */
package com.welravan.allformathdvideoplayer;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by ProtoFieldType ordinal; each listed constant maps to a case number, and any
     * unlisted constant keeps 0.
     */
    public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$FieldJavaType = new int[ProtoFieldType.values().length];
    /**
     * Indexed by FieldKind.Collection ordinal: MAP gives 1, VECTOR 2, SCALAR 3, and any other
     * constant 0.
     */
    public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$FieldKind$Collection;

    static {
        // Each store is wrapped because a constant missing at run time raises NoSuchFieldError.
        // The error is swallowed, so that slot stays 0 and a switch on it reaches its default
        // case.
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldJavaType[ProtoFieldType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldJavaType[ProtoFieldType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldJavaType[ProtoFieldType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from the enum's constant count at class load, so every ordinal has a slot.
        $SwitchMap$com$welravan$allformathdvideoplayer$FieldKind$Collection = new int[FieldKind.Collection.values().length];
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldKind$Collection[FieldKind.Collection.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldKind$Collection[FieldKind.Collection.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$FieldKind$Collection[FieldKind.Collection.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
