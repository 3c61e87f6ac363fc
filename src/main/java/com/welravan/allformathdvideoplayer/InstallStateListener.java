/*
 * Forwards Play Core install-state updates to the MainActivity passed at construction. Only status
 * 11, the library's downloaded state, has an effect: it calls the activity's showUpdateSnackbar.
 * Every other status, including 2 (downloading), leaves the activity untouched.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.ImageView;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        MainActivity mainActivity = this.activity;
        ImageView imageView = MainActivity.dShortButton;
        mainActivity.getClass();
        if (installState.installStatus() == 2) {
            installState.bytesDownloaded();
            installState.totalBytesToDownload();
        }
        if (installState.installStatus() == 11) {
            mainActivity.showUpdateSnackbar();
        }
    }
}
