/*
 * Maps each MatteMode ordinal to a switch case number: LUMA to 1, LUMA_INVERTED to 2, all others
 * stay 0.
 */
package com.welravan.allformathdvideoplayer;

public abstract class BlendModeSwitchMap {
  public static final int[] $SwitchMap$com$welravan$allformathdvideoplayer$MatteMode = new int[MatteMode.values().length];

  static {
    // Each lookup is guarded, so a constant missing at runtime is skipped.
    try {
      $SwitchMap$com$welravan$allformathdvideoplayer$MatteMode[MatteMode.LUMA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$welravan$allformathdvideoplayer$MatteMode[MatteMode.LUMA_INVERTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
