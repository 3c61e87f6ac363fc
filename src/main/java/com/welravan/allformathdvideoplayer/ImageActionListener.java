/*
 * Handles clicks in the image viewer screen, and the action code fixed at construction picks the
 * behaviour: 0 goes back, 1 shares the current image through any app, 2 shares it only to the
 * com.whatsapp package or opens that package's store page, and any other value saves the image.
 * Both share paths first write activity.imageUri from activity.currentPath, so that field always
 * holds the Uri of the last share. Saving does nothing but show a toast when the file already
 * exists in saveDir.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welravan.allformathdvideoplayer.wp.ImageActivity;

import java.io.File;
import java.io.IOException;

public final class ImageActionListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values other than 0, 1 and 2 all fall to the save
     * branch.
     */
    public final int action;

    public final ImageActivity activity;

    public ImageActionListener(ImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content Uri put in EXTRA_STREAM without holding
                // storage permission itself.
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    int SDK_INT = Build.VERSION.SDK_INT;
                    if (SDK_INT >= 30) {
                        activity.imageUri = Uri.parse(activity.currentPath);
                    } else {
                        // The authority string has to match the FileProvider declared in the
                        // manifest, or getUriForFile throws IllegalArgumentException, which the
                        // catch below logs.
                        activity.imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), new File(activity.currentPath));
                    }

                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
                    activity.startActivity(sendIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 2:

                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    int SDK_INT = Build.VERSION.SDK_INT;
                    if (SDK_INT >= 30) {
                        activity.imageUri = Uri.parse(activity.currentPath);
                    } else {
                        activity.imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), new File(activity.currentPath));
                    }

                    whatsappIntent.setType("image/*");
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, activity.imageUri);

                    // WhatsApp counts as installed when its application info can be found
                    boolean isWhatsappInstalled = true;
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, which clears the flag.
                    try {
                        activity.getPackageManager().getApplicationInfo("com.whatsapp", 0);
                    } catch (PackageManager.NameNotFoundException e4) {
                        isWhatsappInstalled = false;
                    }
                    if (isWhatsappInstalled) {
                        // Restricting the intent to the package means the chooser lists only that
                        // app's targets.
                        whatsappIntent.setPackage("com.whatsapp");
                        activity.startActivity(Intent.createChooser(whatsappIntent, "Share Video"));
                    } else {
                        try {
                            // The market: scheme needs a store app; when none handles it, the
                            // https store page is opened in a browser instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                        } catch (ActivityNotFoundException e3) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            default:
                ImageActivity imageActivity = this.activity;
                // The destination is saveDir plus fileName, so an image saved earlier under the
                // same name counts as already downloaded.
                imageActivity.currentFile = new File(imageActivity.saveDir, imageActivity.fileName);

                if (imageActivity.currentFile.exists()) {
                    Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.alerady_down), Toast.LENGTH_SHORT).show();
                } else if (Build.VERSION.SDK_INT >= 30) {
                    // Raising this flag makes StatusImagesFragment.onResume refresh its grid, so
                    // download icons update after the save.
                    AppUtils.refreshImages = true;
                    File build = AppUtils.wpDownloadDir;
                    if (!build.exists()) {
                        build.mkdirs();
                    }
                    // On API 30 and above the source is a content Uri, so copying goes through
                    // ImageSaveTask instead of a file copy.
                    new ImageSaveTask(imageActivity, Uri.parse(imageActivity.currentPath), imageActivity.fileName, new ViewBridge(this, 12)).execute(new String[0]);
                    break;
                } else {
                    try {
                        // Below API 30 the activity copies from statusesDir into saveDir; an
                        // IOException is only logged.
                        imageActivity.Downloads(imageActivity.statusesDir, imageActivity.saveDir);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
