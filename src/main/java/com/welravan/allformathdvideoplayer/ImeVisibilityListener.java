/*
 * Copies into a shared AtomicBoolean whether the IME inset type is among the types a
 * WindowInsetsController currently reports as controllable. Each callback overwrites the flag, so
 * it holds the latest report.
 */
package com.welravan.allformathdvideoplayer;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean imeVisible;

   public ImeVisibilityListener(AtomicBoolean imeVisible) {
      this.imeVisible = imeVisible;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
      boolean controllable = false;
      if ((typeMask & WindowInsets.Type.ime()) != 0) {
         controllable = true;
      }

      this.imeVisible.set(controllable);
   }
}
