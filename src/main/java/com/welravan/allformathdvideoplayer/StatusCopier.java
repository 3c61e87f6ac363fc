package com.welravan.allformathdvideoplayer;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid adapter of StatusVideosFragment over the status videos (MediaRecord: name, and a file path
 * or, from API 30, a content URI string). A tap opens VideoActivitywp (ItemClickListener3 kind 5);
 * the download button saves the video (ItemClickListener, video mode).
 */
public final class StatusCopier extends RecyclerView.Adapter {
    /**
     * Names copied by copyStatusFile; the download click puts the one name it saves here.
     */
    public static final ArrayList fileNames = new ArrayList();
    public FragmentActivity activity;
    public ArrayList items;
    public File statusDir;
    public File targetDir;
    public File targetFile;

    /**
     * For a directory, copies each name in fileNames from it into destination and shows the saved
     * toast. For a file, copies its bytes and registers the copy with the media store.
     */
    public final void copyStatusFile(File source, File destination) throws IOException {
        if (source.isDirectory()) {
            if (!destination.exists()) {
                destination.mkdirs();
            }
            for (int i = 0; i < fileNames.size(); i++) {
                copyStatusFile(new File(source, (String) fileNames.get(i)), new File(destination, (String) fileNames.get(i)));
            }
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.download_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(destination);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, destination.getName());
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.BUCKET_ID, destination.toString().toLowerCase(Locale.US).hashCode());
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, destination.getName().toLowerCase(Locale.US));
        values.put("_data", destination.getAbsolutePath());
        this.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItemHolder videoHolder = (VideoItemHolder) holder;
        MediaRecord item = (MediaRecord) this.items.get(position);
        // Same icon rule as the image grid: hidden once the video is in the download folder.
        if (new File(AppUtils.wpDownloadDir, item.name).exists()) {
            videoHolder.playIcon.setVisibility(View.GONE);
            videoHolder.playIcon.setAlpha(128);
        } else {
            videoHolder.playIcon.setVisibility(View.VISIBLE);
            videoHolder.playIcon.setAlpha(255);
            videoHolder.playIcon.setImageResource(R.drawable.ic_wp_download);
        }
        // Glide reads a frame of the video for the thumbnail, from a file path or a content URI.
        Glide.with(this.activity.getApplicationContext()).load(item.path).into(videoHolder.thumbnail);
        videoHolder.thumbnail.setOnClickListener(new ItemClickListener3(this, position, 5));
        videoHolder.infoLayout.setOnClickListener(new ItemClickListener(this, position, item.path, videoHolder, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_adapter_item, parent, false);
        VideoItemHolder holder = new VideoItemHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.img);
        holder.infoLayout = (LinearLayout) view.findViewById(R.id.w_download);
        holder.playIcon = (ImageView) view.findViewById(R.id.downloadicon);
        // Cells are sized like the image grid: half the screen wide, 1.5 times as tall.
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
        layoutParams.height = (int) (metrics.widthPixels / 1.5);
        layoutParams.width = metrics.widthPixels / 2;
        return holder;
    }
}
