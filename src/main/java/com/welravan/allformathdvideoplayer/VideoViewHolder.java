/*
 * Holds the views of one video list row; the constructor only passes the row to
 * RecyclerView.ViewHolder, so every field starts null and must be assigned before use.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public ImageView downloadIcon;

    /**
     * ItemClickListener reads its visibility to tell selection mode, and both listeners swap its
     * image to mark selection.
     */
    public ImageView selectIcon;

    public TextView durationText;

    public View itemRoot;

    public TextView nameText;

    public TextView titleText;

    public TextView dateText;

    public ImageView statusIcon;

    public ProgressBar progressBar;

    public RelativeLayout overlayLayout;

    public TextView sizeText;

    public LinearLayout actionLayout;

    public VideoViewHolder(View view) {
        super(view);
    }
}
