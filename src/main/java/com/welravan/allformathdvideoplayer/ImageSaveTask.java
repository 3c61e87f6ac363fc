/*
 * Copies the image behind a content Uri into the shared Downloads collection as a PNG while a
 * blocking progress dialog is shown. onPreExecute creates and shows the dialog on the UI thread.
 * doInBackground decodes and writes the image and returns whether compression succeeded.
 * onPostExecute dismisses the dialog, notifies the callback and shows a toast on success. The
 * String arguments passed to execute are not read, and below Android 10 nothing is written and the
 * result is false.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaveTask extends AsyncTask<String, String, Boolean> {
    public final Activity activity;
    public final DownloadCallback callback;
    public final String fileName;
    public final Uri imageUri;
    public ProgressDialog progressDialog = null;
    public String relativePath = null;

    public ImageSaveTask(Activity activity, Uri imageUri, String fileName, DownloadCallback downloadCallback) {
        this.activity = activity;
        this.fileName = fileName;
        this.imageUri = imageUri;
        // Relative path under shared storage: the Downloads directory, then a folder named by a
        // string resource, then wpDownload. It serves both as the MediaStore relative_path and as
        // the base of the File built after saving.
        this.relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + activity.getString(R.string.download_dirc) + File.separator + "wpDownload";
        callback = downloadCallback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");

        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    @Override
    public final Boolean doInBackground(String[] objects) {
        boolean saved = false;
        // Saving through MediaStore.Downloads needs Android 10 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = this.activity.getContentResolver();
            Bitmap bitmap = null;
            try {
                // A decode failure is only logged; the null bitmap then skips saving and the task
                // reports false.
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, this.imageUri));
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean compressed = false;

            if (bitmap != null) {
                ContentResolver contentResolver2 = this.activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", this.fileName);
                contentValues.put("relative_path", this.relativePath);
                Uri uri = null;
                try {
                    // A failed insert, whether it returns null or throws, leaves uri null and the
                    // result false.
                    uri = contentResolver2.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                } catch (Exception e2) {
                    e2.getMessage();
                    e2.printStackTrace();
                }

                if (uri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = contentResolver2.openOutputStream(uri);
                    } catch (FileNotFoundException e3) {
                        e3.printStackTrace();
                    }

                    if (outputStream == null) {
                        return false;
                    }

                    // PNG is lossless, so the quality argument has no effect; the result is the
                    // success flag that compress itself returns.
                    compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    try {
                        // Flush and close failures are logged and do not change the returned
                        // result.
                        outputStream.flush();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }

                    try {
                        outputStream.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }

            saved = compressed;
        }
        return saved;
    }

    @Override
    public final void onPostExecute(Boolean saved) {
        super.onPostExecute(saved);

        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

        // A relative File resolves against the process working directory, and the scan broadcast
        // below is sent only if that path exists.
        File file = new File(this.relativePath, this.fileName);
        file.getAbsolutePath();
        // The callback runs on every completion, whether or not the save succeeded, and before the
        // toast.
        this.callback.onComplete2();

        if (saved) {
            file.getAbsolutePath();
            file.exists();

            if (file.exists()) {
                this.activity.sendBroadcast(
                        new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            }

            Toast.makeText(this.activity, this.activity.getString(R.string.download_toast), Toast.LENGTH_SHORT).show();
        }
    }
}
