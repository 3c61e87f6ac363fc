/*
 * Static wrappers that each forward one setting to a platform Notification.Builder and return what
 * the builder returns, so calls can be chained.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

public abstract class NotificationBuilderHelper {
    public static Notification.Builder addPerson(Notification.Builder builder, String person) {
        return builder.addPerson(person);
    }

    public static Notification.Builder setCategory(Notification.Builder builder, String category) {
        return builder.setCategory(category);
    }

    public static Notification.Builder setColor(Notification.Builder builder, int color) {
        return builder.setColor(color);
    }

    public static Notification.Builder setPublicVersion(Notification.Builder builder, Notification notification) {
        return builder.setPublicVersion(notification);
    }

    /**
     * audioAttributes is typed Object and cast here, so anything other than an AudioAttributes or
     * null throws ClassCastException before the builder is called.
     */
    public static Notification.Builder setSound(Notification.Builder builder, Uri uri, Object audioAttributes) {
        return builder.setSound(uri, (AudioAttributes) audioAttributes);
    }

    public static Notification.Builder setVisibility(Notification.Builder builder, int visibility) {
        return builder.setVisibility(visibility);
    }
}
