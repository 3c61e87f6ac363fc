/*
 * Six matte modes; BlendModeSwitchMap gives LUMA and LUMA_INVERTED case numbers.
 */
package com.welravan.allformathdvideoplayer;

public enum MatteMode {
  NONE,
  ADD,
  INVERT,
  LUMA,
  LUMA_INVERTED,
  UNKNOWN
}
