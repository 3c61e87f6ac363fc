/*
 * Builds insets holders through a platform window-insets builder made by BuilderApi30Helper. A
 * builder can start empty, or from a holder's platform insets when that holder has any. Each
 * setter turns an InsetsValue into platform insets and writes it into the wrapped builder. build()
 * then creates a new holder from the built insets.
 */
package com.welravan.allformathdvideoplayer;

import android.view.WindowInsets;

public class InsetsBuilderCompat extends InsetsBuilderBase {
  /**
   * Owned by this instance; subclasses write per-type insets into the same builder.
   */
  public final android.view.WindowInsets.Builder builder;

  public InsetsBuilderCompat() {
    builder = BuilderApi30Helper.newBuilder();
  }

  public InsetsBuilderCompat(InsetsHolder insetsHolder) {
    super(insetsHolder);
    // The holder may have no platform insets, and then an empty builder is used so the setters
    // still have something to write to.
    final WindowInsets windowInsets = insetsHolder.toWindowInsets();
    builder =
        windowInsets != null
            ? BuilderApi30Helper.newBuilderFrom(windowInsets)
            : BuilderApi30Helper.newBuilder();
  }

  @Override
  public InsetsHolder build() {
    // Runs before the platform builder is built, so anything it writes into builder is part of the
    // result.
    applyInsetTypes();
    final InsetsHolder build = InsetsHolder.fromWindowInsets(null, builder.build());
    // The base class's per-type map is attached after building and sits on top of the built
    // platform insets.
    build.impl.setOverriddenInsets(insetsByType);
    return build;
  }

  @Override
  public void setSystemInsets(InsetsValue insets) {
    BuilderApi30Helper.setSystemInsets(builder, insets.toPlatformInsets());
  }

  @Override
  public void setStableInsets(InsetsValue insets) {
    BuilderApi30Helper.setStableInsets(builder, insets.toPlatformInsets());
  }

  @Override
  public void setMandatoryInsets(InsetsValue insets) {
    BuilderApi30Helper.setMandatoryInsets(builder, insets.toPlatformInsets());
  }

  @Override
  public void setTappableElementInsets(InsetsValue insets) {
    BuilderApi30Helper.setTappableElementInsets(builder, insets.toPlatformInsets());
  }

  @Override
  public void setSystemGesturesInsets(InsetsValue insets) {
    BuilderApi30Helper.setSystemGesturesInsets(builder, insets.toPlatformInsets());
  }
}
