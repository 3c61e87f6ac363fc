/*
 * The constructor does not look up artView, so it stays null until it is set from outside.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A cover of the player's carousel (row_queue_photo), MediaRowAdapter mode 0.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView artView;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
