/*
 * Forwards the big picture, content description and collapsed-view settings to the platform
 * BigPictureStyle methods added in API 31. BigPictureStyleCompat calls them only when SDK_INT is
 * at least 31.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleApi31Helper {

  public static void setBigPicture(Notification.BigPictureStyle style, Icon picture) {
    style.bigPicture(picture);
  }

  public static void setContentDescription(Notification.BigPictureStyle style, CharSequence description) {
    style.setContentDescription(description);
  }

  public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
    style.showBigPictureWhenCollapsed(show);
  }
}
