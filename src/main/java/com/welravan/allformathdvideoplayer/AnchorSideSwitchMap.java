package com.welravan.allformathdvideoplayer;

public abstract class AnchorSideSwitchMap {

	/**
	 * Maps each AnchorSide ordinal to a fixed case number from 1 to 5. Ordinals with no entry stay
	 * 0.
	 */
	public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide = new int[AnchorSide.values().length];

	static {
		// NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
		// failing class initialization.
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[AnchorSide.LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[AnchorSide.RIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[AnchorSide.TOP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[AnchorSide.BASELINE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[AnchorSide.BOTTOM.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
