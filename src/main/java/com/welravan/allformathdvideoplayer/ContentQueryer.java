/*
 * A single lookup method; the caller owns the returned Cursor and must close it.
 */
package com.welravan.allformathdvideoplayer;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the stored thumbnail of a media uri; the cursor's first column holds the thumbnail's
 * file path.
 */
public interface ContentQueryer {
    Cursor queryVideoThumbnail(Uri uri);
}
