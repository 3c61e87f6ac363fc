/*
 * Base input handler whose defaults decline every key-code array and dismissal.
 */
package com.welravan.allformathdvideoplayer;

public abstract class InputHandlerBase {
  /**
   * Always returns false, reporting the key codes as not handled.
   */
  public boolean handleKeyCodes(int[] keyCodes) {
    return false;
  }

  public boolean isDismissable() {
    return false;
  }
}
