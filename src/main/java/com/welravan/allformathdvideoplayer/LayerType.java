/*
 * Enumerates seven layer kinds, ending with an UNKNOWN constant.
 */
package com.welravan.allformathdvideoplayer;

public enum LayerType {
  PRE_COMP,
  SOLID,
  IMAGE,
  NULL,
  SHAPE,
  TEXT,
  UNKNOWN,
}
