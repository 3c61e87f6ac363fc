/*
 * Lists MediaRecord items in a RecyclerView, one VideoViewHolder4 row each. Binding shows the file
 * name cut from the path, a Glide thumbnail loaded from the path and two text fields, then sets a
 * tap on the row to go to an ActionClickListener and a tap on the more button to open an
 * OptionClickListener options sheet. The activity, callback, item list and shareUri stay public so
 * those listeners can use and change them.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final ViewBridge callback;
    /**
     * A raw list; every element must be a MediaRecord, because binding casts it, and
     * DialogActionListener removes entries from it directly.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Set by the share action in DialogActionListener to the last FileProvider URI it built.
     */
    public Uri shareUri;

    public VideoListAdapter2(FragmentActivity activity, ViewBridge callback) {
        this.activity = activity;
        this.callback = callback;
        LayoutInflater.from(activity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns VideoViewHolder4, so this check always passes.
        if (holder instanceof VideoViewHolder4) {
            VideoViewHolder4 vh = (VideoViewHolder4) holder;
            MediaRecord video = (MediaRecord) items.get(position);
            File f = new File(video.path);
            // The title is the text after the last '/' of the absolute path, as in the info
            // dialog.
            String name = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("/") + 1);
            vh.titleText.setText(name);
            Glide.with(activity.getApplicationContext())
                    .load(video.path)
                    .into(vh.thumbnail);
            String size = "" + video.mimeType;
            vh.pathText.setText(size);
            String duration = video.uri;
            vh.durationText.setText(duration);
            vh.rootView.setOnClickListener(new ActionClickListener(2, this, video));
            // The position passed here is the one at bind time; the favorite-removal action later
            // removes from the list at that position.
            vh.moreButton.setOnClickListener(new OptionClickListener(this, video, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder, filled here once so binding only sets
        // content.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_f, null);
        VideoViewHolder4 holder = new VideoViewHolder4(v);
        holder.rootView = v;
        holder.pathText = v.findViewById(R.id.txtVideoPath);
        holder.durationText = v.findViewById(R.id.item_duration);
        holder.titleText = v.findViewById(R.id.txtVideoTitle);
        holder.thumbnail = v.findViewById(R.id.imageView);
        holder.moreButton = v.findViewById(R.id.more_option);
        return holder;
    }
}
