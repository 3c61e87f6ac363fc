/*
 * Row holder for artist items; the constructor only passes the view up, so layout and title stay
 * null until assigned.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder  extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public TextView title;


    public ArtistViewHolder(View itemView) {
        super(itemView);
    }
}
