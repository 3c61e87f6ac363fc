/*
 * Holds a RecyclerView item view; titleView starts as null because the constructor leaves it
 * unset.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ItemViewHolder2(View v) { super(v); }
}
