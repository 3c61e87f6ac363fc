/*
 * RecyclerView row holder with one TextView field; the constructor does not assign it, so it stays
 * null until something sets it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// 单 TextView 行的 RecyclerView holder。
public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
