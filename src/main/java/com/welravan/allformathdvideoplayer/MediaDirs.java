/*
 * Passes through Context.getExternalMediaDirs, whose array can contain null entries for storage
 * that is unavailable.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

import java.io.File;

public abstract class MediaDirs {

    public static File[] getMediaDirs(Context ad) {
        return ad.getExternalMediaDirs();
    }
}
