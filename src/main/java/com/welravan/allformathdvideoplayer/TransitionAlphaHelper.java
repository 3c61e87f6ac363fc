/*
 * Static pass-throughs that read and write a View's transition alpha.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

public abstract class TransitionAlphaHelper {
  public static float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  public static void setTransitionAlpha(View view, float f) {
    view.setTransitionAlpha(f);
  }
}
