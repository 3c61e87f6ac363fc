/*
 * Plain holder of a queue row's four views; the constructor only passes the row to RecyclerView,
 * leaving the fields null until the adapter fills them.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A queue row (row_queue_song) of MultiViewAdapter's queue mode; the adapter assigns the views.
 */
public final class QueueViewHolder extends RecyclerView.ViewHolder {
    public TextView songName;
    public TextView artistName;
    public ImageView songArt;
    public TextView songIndex;

    public QueueViewHolder(View itemView) {
        super(itemView);
    }
}
