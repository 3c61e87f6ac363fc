/*
 * Adapter for the status video feed: it inflates one wp_video_item page per record and binds only
 * the title, taken from the record's name.
 */
package com.welravan.allformathdvideoplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Full-height pages of the status video feed in VideoActivitywp. Each page holds a PlayerView
 * (videoview), a title, a tap area (layout) and a play icon (exo_play); ScrollHandler attaches the
 * player to the page in view.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Must be set, holding MediaRecord items, before the RecyclerView first asks for its count.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Only the title is rebound; other views on a recycled page keep whatever state they had.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).title.setText(((MediaRecord) this.items.get(position)).name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_video_item, parent, false));
    }

    /**
     * One page of the feed.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            // Looked up once per inflated page, so binding a recycled page needs no search of its
            // views.
            this.title = itemView.findViewById(R.id.title);
        }
    }
}
