/*
 * Click handler for the per-item buttons of VideoActivitywp, which picks its action from
 * actionType. Value 0 saves the item at position into the download folder, 1 shares it to one app
 * named in the code or opens that app's store listing, and any other value shares it through the
 * system chooser. It reads and writes the activity's public fields directly, such as destDir,
 * shareUri, videoPath and the player and icon views. The activity must therefore have set up
 * videoList, currentItem and the player before a click arrives. Both share paths pause playback
 * and show the play icon before they build the send intent.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

import java.io.File;
import java.io.IOException;

public final class VideoActionClickListener implements View.OnClickListener {
    /**
     * 0 means download, 1 means share to one app, and any other value means general share.
     */
    public final int actionType;
    public final VideoActivitywp activity;
    public final int position;

    /**
     * position indexes activity.videoList. The download branch always reads that entry, and the
     * share branches read it on API 30 and later.
     */
    public VideoActionClickListener(VideoActivitywp activity, int position, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        switch (actionType) {
            case 0:
                // Download action. Only the file copy below API 30 needs the storage permissions
                // (the manifest asks for them up to API 32 only, so later they are never granted).
                if (Build.VERSION.SDK_INT < 30 && !activity.hasStoragePermission()) {
                    activity.requestStoragePermission();
                    return;
                }

                // Creates the shared AppUtils folder, including any parent folders, when it does
                // not exist yet.
                File status = AppUtils.wpDownloadDir;
                if (!status.exists()) {
                    status.mkdirs();
                }

                // The target is the item's name inside the activity's downloadDir. If a file
                // already exists there, it counts as downloaded and only a toast is shown.
                activity.destDir = new File(activity.downloadDir,
                        activity.videoList.get(position).name);

                if (activity.destDir.exists()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.alerady_down), Toast.LENGTH_SHORT).show();
                } else {
                    // Below API 30 the file is copied directly. From 30 on, saving goes through
                    // AppUtils.saveVideoToDownloads with the item's path parsed as a Uri.
                    if (Build.VERSION.SDK_INT < 30) {
                        try {
                            // Copies from the activity's statusDir to its downloadDir. An
                            // IOException is only printed, and the branch still goes on to scan
                            // the file and update the icon.
                            activity.copyFileToGallery(activity.statusDir, activity.downloadDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // After the loop, destDir points at the last entry of fileNames; with an
                        // empty list it keeps the target set above.
                        for (int j = 0; j < VideoActivitywp.fileNames.size(); j++) {
                            activity.destDir = new File(activity.downloadDir, VideoActivitywp.fileNames.get(j));
                        }
                        // Asks the media scanner to index the final destDir so the file appears in
                        // media apps. MediaScanListener(2) receives the completion callback.
                        MediaScannerConnection.scanFile(activity,
                                new String[]{activity.destDir.getAbsolutePath()},
                                null,
                                new MediaScanListener(2));

                        // The icon shows whether the file now exists: opacity 255 with the
                        // download image when it is missing, and half opacity 128 when it is
                        // present.
                        if (!activity.destDir.exists()) {
                            activity.downloadIcon.setAlpha(255);
                            activity.downloadIcon.setImageResource(R.drawable.ic_download_2);
                        } else {
                            activity.downloadIcon.setAlpha(128);
                        }
                    } else {
                        AppUtils.isDownloading = true;
                        AppUtils.saveVideoToDownloads(Uri.parse(activity.videoList.get(position).path),
                                activity.videoList.get(position).name, activity);
                    }
                }
                break;
            case 1:
                // Share to WhatsApp action
                activity.playRequested = false;
                activity.playerView.onPause();
                activity.player.setPlayWhenReady(false);
                activity.playIcon.setVisibility(View.VISIBLE);
                activity.videoPath = activity.currentItem.path;

                try {
                    // Set before sending, because VideoControlClickListener does not start
                    // playback while activityResumed is true.
                    activity.activityResumed = true;
                    // API 30 and later parse the item's stored path as a Uri. Earlier versions
                    // wrap the file at videoPath in a FileProvider content Uri so the receiving
                    // app can read it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.shareUri = Uri.parse(activity.videoList.get(position).path);
                    } else {
                        activity.shareUri = FileProvider.getUriForFile(activity,
                                activity.getString(R.string.file_provider_authority),
                                new File(activity.videoPath));
                    }

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // setFlags replaces any existing flags with the read grant, which lets the
                    // target app open the content Uri.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(activity.shareUri, "video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);

                    boolean isAppInstalled = false;
                    try {
                        // getApplicationInfo throws NameNotFoundException when the package is
                        // absent, so reaching the next line means the app is installed.
                        activity.getPackageManager().getApplicationInfo("com.whatsapp", 0);
                        isAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // WhatsApp is not installed
                    }
                    if (isAppInstalled) {
                        // Setting the package limits the chooser to that one app.
                        shareIntent.setPackage("com.whatsapp");
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    } else {
                        // When the app is absent, its store listing opens through the market
                        // scheme, with the web listing as a fallback when no activity handles that
                        // scheme. A failure in the fallback is caught by the outer handler.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.whatsapp")));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        }
                    }
                } catch (Exception e2) {
                    // Any failure is only printed, including the exception FileProvider throws for
                    // a path outside its configured roots.
                    e2.printStackTrace();
                }
                break;
            default:
                // Share action
                activity.playRequested = false;
                activity.playerView.onPause();
                activity.player.setPlayWhenReady(false);
                activity.playIcon.setVisibility(View.VISIBLE);
                // Below API 30 the shared file comes from currentItem's path, while from API 30 on
                // the Uri comes from the entry at position.
                activity.videoPath = activity.currentItem.path;

                try {
                    activity.activityResumed = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.shareUri = Uri.parse(activity.videoList.get(position).path);
                    } else {
                        activity.shareUri = FileProvider.getUriForFile(activity,
                                activity.getString(R.string.file_provider_authority),
                                new File(activity.videoPath));
                    }

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(activity.shareUri, "video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
                    // The chooser opens only when some activity can handle the send intent.
                    // Otherwise the click has no visible effect.
                    if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Choose from the list to continue.."));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
