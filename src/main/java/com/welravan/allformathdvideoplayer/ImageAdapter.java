/*
 * Binds the static images list of MediaRecord items into grid cells and lets each cell save its
 * image into AppUtils.wpDownloadDir. Each bind checks whether a file with the item's name already
 * exists there to show or hide the download icon. It then loads the thumbnail with Glide and
 * attaches the view and download click listeners. copyImage performs the byte copy and the
 * MediaStore insert. The activity field and images must be set before the adapter is attached to a
 * RecyclerView, as StatusImagesFragment does.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Shared with StatusImagesFragment, which assigns it; getItemCount and binding read it by
     * position.
     */
    public static ArrayList images;

    /**
     * downloadDir, targetFile and fileName are overwritten on every bind, so they hold the values
     * of the most recently bound item.
     */
    public File downloadDir;

    public File targetFile;

    public String fileName;

    public File storageDir;
    public FragmentActivity activity;
    public int thumbSize;

    /**
     * From a directory source, the item's own entry is copied and then its download icon is
     * refreshed.
     * A file source is byte-copied to storageDir, which is then the destination file, and
     * registered with MediaStore.
     */
    public final void copyImage(File source, File storageDir, MediaRecord model, ImageViewHolder holder) throws IOException {
        ImageAdapter activity = this;
        if (source.isDirectory()) {
            // Creates the destination folder so the nested file copy can open its output stream.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // Recursing with file paths for both source and destination sends this call into the
            // byte-copy branch below.
            copyImage(new File(source, model.name), new File(storageDir, model.name), model, holder);
            Toast.makeText(activity.activity, activity.activity.getResources().getString(R.string.download_toast), Toast.LENGTH_SHORT).show();
            // Uses the fileName left by the last onBindViewHolder, not model.name, to decide the
            // icon state.
            activity.targetFile = new File(activity.downloadDir, activity.fileName);
            activity.targetFile.getAbsolutePath();
            if (activity.targetFile.exists()) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadIcon.setAlpha(128);
            } else {
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadIcon.setAlpha(255);
                holder.downloadIcon.setImageResource(R.drawable.ic_wp_download);
            }
            return;
        }
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(storageDir);

        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, ending the loop; each pass writes only the len bytes
        // just read.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Title");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Description");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // The bucket id is the hash of the lowercased path, so paths differing only in letter case
        // get the same id.
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, storageDir.toString().toLowerCase(Locale.US).hashCode());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, storageDir.getName().toLowerCase(Locale.US));
        // The "_data" column carries the absolute path of the copied file for the MediaStore
        // entry.
        values.put("_data", storageDir.getAbsolutePath());

        ContentResolver cr = activity.activity.getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ImageViewHolder holder2 = (ImageViewHolder) holder;
        // Each item is marked downloaded when a file of the same name exists in the download
        // folder, whatever its contents.
        this.downloadDir = AppUtils.wpDownloadDir;
        this.fileName = ((MediaRecord) images.get(i)).name;
        this.targetFile = new File(this.downloadDir, this.fileName);
        new File(this.downloadDir.getAbsolutePath(), ((MediaRecord) images.get(i)).name).getAbsolutePath();
        if (this.targetFile.exists()) {
            holder2.downloadIcon.setVisibility(View.GONE);
            holder2.downloadIcon.setAlpha(128);
        } else {
            holder2.downloadIcon.setVisibility(View.VISIBLE);
            holder2.downloadIcon.setAlpha(255);
            holder2.downloadIcon.setImageResource(R.drawable.ic_wp_download);
        }
        FragmentActivity context = activity;
        DisplayMetrics display = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(display);

        String uri = ((MediaRecord) images.get(i)).path;
        // With a null path no image is loaded and no click listeners are attached to this holder.
        if (uri != null) {
            RequestManager requestManager;
            // On API 30 and above the path is a content Uri string; below it is a file path,
            // loaded as a File.
            if (Build.VERSION.SDK_INT >= 30) {
                requestManager = Glide.with(context.getApplicationContext());
                requestManager.load(uri).into(holder2.imageView);
            } else {
                requestManager = Glide.with(context.getApplicationContext());

                File file = new File(uri);
                RequestBuilder<Drawable> builder = requestManager.as(Drawable.class).load(file);
                builder.into(holder2.imageView);
            }
            // Listeners capture position i at bind time.
            holder2.imageView.setOnClickListener(new ItemClickListener3(this, i, 2));
            holder2.downloadLayout.setOnClickListener(new ItemClickListener(this, i, uri, holder2, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder sizes its image from the screen width when it is created.
        return new ImageViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.image_adapter_item, parent, false));
    }
}
