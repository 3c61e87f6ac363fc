/*
 * Static helpers that return the scaled vertical and horizontal scroll factors of a
 * ViewConfiguration; they are usable only on API 26 (O) or later.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.view.ViewConfiguration;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public abstract class ScrollFactors {

  public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledVerticalScrollFactor();
  }

  public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHorizontalScrollFactor();
  }

}
