/*
 * Sets the large icon of a platform BigPictureStyle's expanded view from an Icon, in one static
 * call.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleApi28Helper {

  public static void setBigLargeIcon(Notification.BigPictureStyle style, Icon largeIcon) {
    style.bigLargeIcon(largeIcon);
  }
}
