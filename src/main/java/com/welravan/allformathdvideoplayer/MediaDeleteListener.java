/*
 * Deletes a media entry through the content resolver once the media scanner reports the URI of a
 * scanned path.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;
    public final ContentResolver resolver;

    public MediaDeleteListener(ContentResolver contentResolver, int i) {
        this.mode = i;
        this.resolver = contentResolver;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Without a URI there is no row to delete, so the callback does nothing.
        if (uri == null) {
            return;
        }
        // Both branches run the same delete with no selection, so the mode does not change the
        // result.
        switch (this.mode) {
            case 0:
                this.resolver.delete(uri, null, null);
                return;
            default:
                this.resolver.delete(uri, null, null);
                return;
        }
    }
}
