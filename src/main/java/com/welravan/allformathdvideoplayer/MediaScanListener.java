/*
 * Receives the scanner's result for a saved status file and writes its path and content URI to the
 * info log. Every kind logs the same line.
 */
package com.welravan.allformathdvideoplayer;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Completion callback of the media scans run after a status is saved. The kind names the caller:
 * 0 AppUtils.saveVideoToDownloads, 1 image grid, 2 VideoActivitywp, 3 video grid. It only logs the
 * result.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The uri is null when the scan failed, and it then prints as uri=null.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
