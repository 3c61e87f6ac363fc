/*
 * Holds references to the views of one video row for a RecyclerView; the constructor only passes
 * the row to the superclass, so every field stays null until the adapter assigns it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder2 extends RecyclerView.ViewHolder {
  public TextView dateText;
  public TextView durationText;
  public ImageView favoriteIcon;

  public LinearLayout optionsLayout;
  public RelativeLayout overlay;
  public ProgressBar progressBar;
  public View root;
  public TextView sizeText;
  public TextView subtitleText;
  public ImageView thumbnail;
  public TextView titleText;

  public VideoViewHolder2(View view) {
    super(view);
  }
}
