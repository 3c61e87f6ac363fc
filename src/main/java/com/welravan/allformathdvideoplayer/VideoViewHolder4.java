/*
 * Holds the row views that the restore adapter looks up once in onCreateViewHolder and fills on
 * each bind. The fields are assigned after construction, not by the constructor.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder4 extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView titleText;
    public TextView durationText;
    public TextView pathText;
    public ImageView thumbnail;
    public ImageView moreButton;

    public VideoViewHolder4(View itemView) {
        super(itemView);
    }
}
