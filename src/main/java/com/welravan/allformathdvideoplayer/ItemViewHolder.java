/*
 * Minimal RecyclerView view holder that only wraps the item view and keeps no references to its
 * child views.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder class
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
