/*
 * Static pass-throughs that read a MediaDescription's media Uri and set one on its Builder.
 */
package com.welravan.allformathdvideoplayer;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUtils {

    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }
}
