/*
 * Holds the views of one folder row for a RecyclerView; the constructor only passes the root view
 * up, so every view field stays null until assigned outside this class.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public LinearLayout container;
    public TextView titleView;
    public TextView dateView;
    public TextView sizeView;
    public RelativeLayout row;

    public FolderViewHolder(View view) {
        super(view);
    }
}
