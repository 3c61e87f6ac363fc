/*
 * Static pass-through helpers for the platform Notification.MediaStyle, used to create a media
 * style and attach compact-view actions and a session token to it.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /**
     * Skips each part whose argument is null and returns the same style object it was given, so
     * the call can be chained.
     */
    public static Notification.MediaStyle applyStyle(Notification.MediaStyle mediaStyle, int[] actions, MediaSessionCompat.Token token) {
        if (actions != null) {
            showActionsInCompactView(mediaStyle, actions);
        }
        if (token != null) {
            // The token's inner token must be a MediaSession.Token, or the cast throws.
            setMediaSession(mediaStyle, (MediaSession.Token) token.getToken());
        }
        return mediaStyle;
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle mediaStyle) {
        builder.setStyle(mediaStyle);
    }

    /**
     * The values are indices into the actions added to the notification builder, in the order they
     * were added.
     */
    public static void showActionsInCompactView(Notification.MediaStyle mediaStyle, int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }
}
