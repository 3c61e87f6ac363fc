/*
 * Adds per-type insets setting: an app-level type code is mapped to the platform type and written
 * into the inherited builder.
 */
package com.welravan.allformathdvideoplayer;

public final class TypedInsetsBuilder extends InsetsBuilderCompat {
  public TypedInsetsBuilder() {}

  public TypedInsetsBuilder(InsetsHolder insetsHolder) {
    super(insetsHolder);
  }

  @Override
  public void setInsetsForType(int type, InsetsValue insets) {
    // The type is translated by InsetsTypeMapper before TypedInsetsSetter writes to the shared
    // builder.
    TypedInsetsSetter.setInsets(builder, InsetsTypeMapper.toPlatformType(type), insets.toPlatformInsets());
  }
}
