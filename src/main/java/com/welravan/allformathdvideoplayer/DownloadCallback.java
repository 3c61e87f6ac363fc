/*
 * Callback that ImageSaveTask invokes once its save attempt finishes.
 */
package com.welravan.allformathdvideoplayer;

public interface DownloadCallback {
    void onComplete2();
}
