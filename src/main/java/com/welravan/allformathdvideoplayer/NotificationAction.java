/*
 * Holds one notification action, built from a drawable resource id, a title and the PendingIntent
 * it fires. It starts with empty extras, and both the generated-replies and shows-user-interface
 * flags are on.
 */
package com.welravan.allformathdvideoplayer;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification action: its icon, title and the intent it fires. */
public final class NotificationAction {

  public IconCompat icon;
  public final CharSequence title;
  public final PendingIntent actionIntent;

  public final Bundle extras;
  public final boolean allowGeneratedReplies;
  public int iconResId;
  public boolean showsUserInterface;


  public NotificationAction(int iconRes, String title, PendingIntent intent) {
    IconCompat iconCompat = null;
    // A resource id of 0 leaves the action without an icon and iconResId at 0.
    if (iconRes != 0) {
      // The icon is built with null resources and an empty package name, keyed by the id alone.
      iconCompat = IconCompat.createWithResource(null, "", iconRes);
    }
    Bundle extras = new Bundle();
    this.showsUserInterface = true;
    this.icon = iconCompat;
    // Type 2 is a resource icon
    if (iconCompat != null && iconCompat.getType() == 2) {
      this.iconResId = iconCompat.getResId();
    }
    this.title = CharSequenceLimiter.limit(title);
    this.actionIntent = intent;
    this.extras = extras;
    this.allowGeneratedReplies = true;
    this.showsUserInterface = true;
  }

}
