/*
 * Holds the views of one grid cell and sizes its image from the screen width: the width becomes
 * half the screen width and the height two thirds, so a 1080-pixel-wide screen gives 540 by 720.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.ViewHolder} class which represents an image item in the grid.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public final ImageView downloadIcon;

    public final LinearLayout downloadLayout;

    public ImageViewHolder(ImageAdapter adapter, View v) {
        super(v);

        imageView = v.findViewById(R.id.img);
        downloadIcon = v.findViewById(R.id.downloadicon);
        downloadLayout = v.findViewById(R.id.w_download);
        Resources resources = adapter.activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float w = dm.widthPixels;
        // The cast requires the image's parent in image_adapter_item to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Integer casts truncate, so a 1081-pixel width gives 720 and 540.
        layoutParams.height = (int) (w / 1.5);
        layoutParams.width = (int) (w / 2);
    }
}
