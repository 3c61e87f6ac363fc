/*
 * RecyclerView holder for an album cell. Its fields start null until MultiViewAdapter fills them,
 * so the constructor only passes the item view up.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An album cell (row_album) of MultiViewAdapter mode 0; the adapter assigns the views.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView albumName;
    public TextView artistName;
    public LinearLayout linearLayout;
    public ImageView artOfSong;

    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
