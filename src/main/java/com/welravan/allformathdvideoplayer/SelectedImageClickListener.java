/*
 * Handles taps on the image viewer's controls; the int given at construction picks one of four
 * actions. 0 goes back, 1 deletes the current image, 2 shares it to one hard-coded package, and
 * any other value shares it through the system. Every action works on the activity's currentPath
 * and writes its results back onto the activity (items, currentUri). On API 30 and above, delete
 * looks up the image's media store row and hands a one-item URI list to activity.requestDelete.
 * Below that it shows a confirmation dialog, and separate listener classes handle its buttons.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

import java.io.File;
import java.util.ArrayList;

public final class SelectedImageClickListener implements View.OnClickListener {

    /**
     * Action selector, fixed at construction; any value other than 0, 1 or 2 takes the generic
     * share branch.
     */
    public final int type;

    public final WpSelectedImageActivity activity;

    public SelectedImageClickListener(WpSelectedImageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                if (Build.VERSION.SDK_INT >= 30) {
                    // Look up the media store id of the image so deletion can be requested by URI
                    Cursor cursor = null;
                    try {
                        // Matches the _data column against currentPath and returns only _id; at
                        // most the first row is used.
                        cursor = this.activity.getContentResolver().query(this.activity.externalImagesUri, new String[]{"_id"}, "_data= ?", new String[]{this.activity.currentPath}, null);
                        int columnIndex = cursor.getColumnIndex("_id");
                        // If no row matches, nothing is requested and the tap has no effect.
                        if (cursor.moveToFirst()) {
                            // items is replaced with a fresh list, so requestDelete sees this
                            // single image and nothing left over from an earlier tap.
                            this.activity.items = new ArrayList<>();
                            // The id is appended as a path segment: id 42 gives externalImagesUri
                            // followed by "/42".
                            this.activity.items.add(Uri.withAppendedPath(this.activity.externalImagesUri, String.valueOf(cursor.getInt(columnIndex))));
                            this.activity.requestDelete(this.activity, this.activity.items);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return;
                } else {
                    // Older releases confirm first. The positive button goes to
                    // DeleteConfirmListener with this listener and selector 3, and the negative
                    // button to DialogNegativeListener with selector 4. No deletion happens inside
                    // this method.
                    new AlertDialog.Builder(this.activity).setTitle(this.activity.getResources().getString(R.string.delete_txt)).setMessage(this.activity.getResources().getString(R.string.delete_txt1)).setNegativeButton(this.activity.getString(R.string.cancel), new DialogNegativeListener(4)).setPositiveButton(this.activity.getString(R.string.ok), new DeleteConfirmListener(this, 3)).show();
                    return;
                }
            case 2:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(1);
                try {
                    // The content URI comes from the file provider authority in resources and is
                    // stored on the activity. getUriForFile throws for a path outside the
                    // provider's configured roots, and the catch below takes it.
                    this.activity.currentUri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.file_provider_authority), new File(this.activity.currentPath));
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.STREAM", this.activity.currentUri);
                    boolean isAppInstalled = true;
                    // Install check: getPackageInfo returning means the package is present, and
                    // NameNotFoundException means it is not.
                    try {
                        this.activity.getPackageManager().getPackageInfo("com.whatsapp", 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        isAppInstalled = false;
                    }
                    if (isAppInstalled) {
                        // setPackage limits the send to that single package, even though it is
                        // wrapped in a chooser.
                        intent.setPackage("com.whatsapp");
                        this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
                        return;
                    }
                    // When the package is missing, its store listing opens through the market
                    // scheme. If no app handles that scheme, the web listing is opened instead,
                    // and any failure there reaches the outer catch.
                    try {
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        return;
                    }
                } catch (Exception e2) {
                    // Failures in building or starting the share are printed and the tap simply
                    // ends.
                    e2.printStackTrace();
                    return;
                }
            default:
                // Same share intent as the branch above, but with no package restriction, and
                // started directly without a chooser.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setFlags(1);
                try {
                    this.activity.currentUri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.file_provider_authority), new File(this.activity.currentPath));
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
                    intent2.putExtra("android.intent.extra.STREAM", this.activity.currentUri);
                    this.activity.startActivity(intent2);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

}
