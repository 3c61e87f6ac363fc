package com.welravan.allformathdvideoplayer;

/**
 * Maps {@link VisibilityState} constants to switch indexes.
 */
public abstract class VisibilitySwitchMap {
    /**
     * Sized to the enum count and filled by ordinal, so a switch on VisibilityState does not
     * depend on declaration order.
     */
    public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState = new int[VisibilityState.values().length];

    static {
        // A missing constant leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[VisibilityState.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[VisibilityState.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[VisibilityState.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[VisibilityState.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
