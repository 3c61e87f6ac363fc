/*
 * Holds the views of one list item. View type 1 looks up the song-row views, and view type 0 looks
 * up the header's play-all and shuffle buttons. The fields for the other type stay null, and
 * recycling is turned off for every holder.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class SongViewHolder extends RecyclerView.ViewHolder {

    public TextView songName;
    public TextView artistName;
    public ImageView songArt;
    public ImageView dragHandle;
    public TextView songIndex;
    public Button playAllButton;
    public Button shuffleButton;
    public LottieAnimationView musicAnimation;
    /**
     * Stays 0 for any type other than 0 or 1, so SongAdapter binds such a holder through its
     * header branch.
     */
    public int viewType;

    public SongViewHolder(final View itemView, int viewType) {
        super(itemView);
        if (viewType == 1) {
            songName = itemView.findViewById(R.id.songName);
            artistName = itemView.findViewById(R.id.artistName);
            songArt = itemView.findViewById(R.id.songArt);
            LinearLayout linearLayout = itemView.findViewById(R.id.linear);
            dragHandle = itemView.findViewById(R.id.dragHandle);
            songIndex = itemView.findViewById(R.id.songIndex);
            musicAnimation = itemView.findViewById(R.id.m_animation);
            this.viewType = 1;
        } else if (viewType == 0) {
            playAllButton = itemView.findViewById(R.id.playAll);
            shuffleButton = itemView.findViewById(R.id.shuffleAll);
            this.viewType = 0;
        }
        setIsRecyclable(false);
    }
}
