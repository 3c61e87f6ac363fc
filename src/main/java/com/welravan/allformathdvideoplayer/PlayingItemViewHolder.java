/*
 * Plain holder of one queue-panel row's views; the constructor only passes the row to
 * RecyclerView, so every field stays null until the binding code assigns it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * A row of the player's queue panel (item_video_playing), bound by MediaRowAdapter mode 1.
 */
public final class PlayingItemViewHolder extends RecyclerView.ViewHolder {
    public View rowView;
    public TextView pathView;
    public TextView titleView;
    public TextView durationView;
    public ImageView thumbnailView;
    public MaterialIconView removeButton;

    public PlayingItemViewHolder(View itemView) {
        super(itemView);
    }
}
