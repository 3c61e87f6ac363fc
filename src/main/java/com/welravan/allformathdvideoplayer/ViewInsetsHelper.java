/*
 * Static pass-throughs to a View's window-insets calls: dispatching insets to a view, applying
 * them to it, and asking for a new insets pass.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
  public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
    return view.dispatchApplyWindowInsets(windowInsets);
  }

  public static WindowInsets applyInsets(View view, WindowInsets windowInsets) {
    return view.onApplyWindowInsets(windowInsets);
  }

  public static void requestInsets(View view) {
    view.requestApplyInsets();
  }
}
