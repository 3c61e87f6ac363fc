/*
 * Holds a lookup table from ConstraintAnchor.Type ordinals to small case numbers. It is filled
 * once, when the class initializes, so code can index it with an anchor's ordinal() and switch on
 * the result.
 */
package com.welravan.allformathdvideoplayer;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;

public abstract class AnchorSideSwitchMap {

	/**
	 * Maps each ConstraintAnchor.Type ordinal to a fixed case number from 1 to 5. Ordinals with no entry stay
	 * 0.
	 */
	public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide = new int[ConstraintAnchor.Type.values().length];

	static {
		// Each entry sits in its own try block. If a constant is missing from the enum at run
		// time, the NoSuchFieldError affects only that entry, which stays 0, and the rest are
		// still set.
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[ConstraintAnchor.Type.RIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[ConstraintAnchor.Type.TOP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[ConstraintAnchor.Type.BASELINE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welravan$allformathdvideoplayer$AnchorSide[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
