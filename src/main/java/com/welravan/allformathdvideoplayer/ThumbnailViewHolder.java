/*
 * Holds a thumbnail row's views; the constructor only passes the item view up, so each field stays
 * null until it is assigned elsewhere.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView moreIcon;
    public ImageView playIcon;
    public ImageView selectIcon;
    public CardView card;

    public ImageView thumbnail;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
