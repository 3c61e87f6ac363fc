/*
 * A RecyclerView view holder with public slots for a thumbnail, title, play icon, info layout and
 * container; the constructor only passes the item view to the superclass, so every slot stays null
 * until other code assigns it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public ImageView playIcon;
    public LinearLayout infoLayout;
    public RelativeLayout container;

    public VideoItemHolder(View itemView) {
        super(itemView);
    }
}
