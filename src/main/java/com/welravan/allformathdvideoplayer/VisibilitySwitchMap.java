package com.welravan.allformathdvideoplayer;

/**
 * Maps {@link OperationState} constants to switch indexes.
 */
public abstract class VisibilitySwitchMap {
    /**
     * Sized to the enum count and filled by ordinal, so a switch on OperationState does not
     * depend on declaration order.
     */
    public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState = new int[OperationState.values().length];

    static {
        // A missing constant leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[OperationState.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[OperationState.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[OperationState.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$welravan$allformathdvideoplayer$VisibilityState[OperationState.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
