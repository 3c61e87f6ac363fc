/*
 * Static pass-through helpers over android.media.MediaDescription and its Builder. newBuilder
 * creates a builder, the set methods fill it one field at a time, build produces the description,
 * and the get methods read single fields back from a built description. Each method makes exactly
 * one platform call and adds no checks of its own.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

/**
 * Abstract and made only of static members, so it works as a namespace and is never created.
 */
public abstract class MediaDescriptionUtils2 {
    public static MediaDescription.Builder newBuilder() {
        return new MediaDescription.Builder();
    }

    /**
     * Call it once all the wanted setters have run on the builder.
     */
    public static MediaDescription build(MediaDescription.Builder builder) {
        return builder.build();
    }

    public static CharSequence getDescription(MediaDescription mediaDescription) {
        return mediaDescription.getDescription();
    }

    public static Bundle getExtras(MediaDescription mediaDescription) {
        return mediaDescription.getExtras();
    }

    public static Uri getIconUri(MediaDescription mediaDescription) {
        return mediaDescription.getIconUri();
    }

    public static String getMediaId(MediaDescription mediaDescription) {
        return mediaDescription.getMediaId();
    }

    /**
     * A description can carry an icon bitmap and an icon URI side by side; this reads only the
     * bitmap.
     */
    public static Bitmap getIconBitmap(MediaDescription mediaDescription) {
        return mediaDescription.getIconBitmap();
    }

    public static CharSequence getSubtitle(MediaDescription mediaDescription) {
        return mediaDescription.getSubtitle();
    }

    public static CharSequence getTitle(MediaDescription mediaDescription) {
        return mediaDescription.getTitle();
    }

    /**
     * Each setter changes the passed builder in place and drops the builder the platform method
     * returns.
     */
    public static void setDescription(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void setExtras(MediaDescription.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setIconBitmap(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void setMediaId(MediaDescription.Builder builder, String str) {
        builder.setMediaId(str);
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void setSubtitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
