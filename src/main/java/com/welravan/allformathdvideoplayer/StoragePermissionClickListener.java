/*
 * Dialog button listener whose action is fixed by the which value given at construction, while the
 * button index passed to onClick is ignored. With 0, it dismisses the dialog and creates
 * AppUtils.wpDownloadDir if the activity reports storage permission, or asks the activity to
 * request it otherwise. Any other value cancels the dialog and opens this app's system settings
 * page, expecting a result with request code 101.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final VideoActivitywp activity;

    public StoragePermissionClickListener(VideoActivitywp activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                // Create the media folder if storage is granted, otherwise ask for it
                dialogInterface.dismiss();
                if (activity.hasStoragePermission()) {
                    if (!AppUtils.wpDownloadDir.exists()) {
                        AppUtils.wpDownloadDir.mkdirs();
                    }
                } else {
                    activity.requestStoragePermission();
                }
                break;
            default:
                // Open the app's system settings page
                dialogInterface.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 101);
        }
    }
}
