/*
 * Feeds a RecyclerView in one of two row styles fixed at construction. Mode 0 shows each Song's
 * album art in a circular image that spins without end. Mode 1 shows each MediaRecord's file name,
 * path, thumbnail and uri text, with row and remove-button click handlers. setItems replaces the
 * backing list and reports the change as ranges. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on mode, so the list must hold Song objects in mode 0 and
 * MediaRecord objects in mode 1, or the casts fail.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class MediaRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: rotating queue artwork rows, 1: playing-list video rows
    public final int mode;
    public ArrayList items;
    public Context context;

    /**
     * Sets only the mode; items and context stay null until assigned, yet getItemCount and the
     * mode-0 create and bind paths read them.
     */
    public MediaRowAdapter() {
        this.mode = 0;
    }

    /**
     * The activity is kept as context and cast back to BaseActivity when binding, so Glide can
     * load thumbnails through its application context.
     */
    public MediaRowAdapter(BaseActivity activity) {
        this.mode = 1;
        this.items = new ArrayList();
        this.context = activity;
    }

    /**
     * Null counts as empty, and the input is copied so later changes to the caller's list don't
     * reach the adapter. With 3 old rows and 5 new ones it reports 3 removed at 0, then 5 inserted
     * at 0; with no old rows only the insertion is reported.
     */
    public void setItems(ArrayList newItems) {
        if (newItems == null) {
            newItems = new ArrayList();
        }
        ArrayList copy = new ArrayList(newItems);
        int itemCount = this.items.size();
        if (itemCount != 0) {
            this.items.clear();
            this.items.addAll(copy);
            notifyItemRangeRemoved(0, itemCount);
            notifyItemRangeInserted(0, copy.size());
            return;
        }
        this.items.addAll(copy);
        notifyItemRangeInserted(0, copy.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                Song song = (Song) this.items.get(position);
                Glide.with(this.context).load(song.albumArt).into(photoViewHolder.artView);
                // Pivot type 1 with 0.5 on both axes turns the art about its own centre. Repeat
                // mode 1 with count -1 restarts each 10-second turn forever, and the linear
                // interpolator keeps the speed constant.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(10000L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatMode(1);
                rotateAnimation.setRepeatCount(-1);
                photoViewHolder.artView.startAnimation(rotateAnimation);
                return;
            }
            default: {
                PlayingItemViewHolder playingItemViewHolder = (PlayingItemViewHolder) viewHolder;
                MediaRecord mediaRecord = (MediaRecord) this.items.get(position);
                File file = new File(mediaRecord.path);
                // Keeps the text after the last slash, so "/sdcard/Movies/a.mp4" becomes "a.mp4".
                String title = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                playingItemViewHolder.titleView.setText(title);
                Glide.with(((BaseActivity) this.context).getApplicationContext()).load(mediaRecord.path).into(playingItemViewHolder.thumbnailView);
                playingItemViewHolder.pathView.setText("" + mediaRecord.path);
                playingItemViewHolder.durationView.setText(mediaRecord.uri);
                playingItemViewHolder.rowView.setOnClickListener(new ClickHandler(mediaRecord, 13));
                // The remove listener gets the position captured at bind time, not the holder's
                // current adapter position.
                playingItemViewHolder.removeButton.setOnClickListener(new ItemClickListener3(this, position, 6));
                return;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.row_queue_photo, viewGroup, false);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
                photoViewHolder.artView = (CircleImageView) view.findViewById(R.id.songArt);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
                return photoViewHolder;
            }
            default: {
                // Inflates from the parent's context rather than the stored one.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_playing, null);
                PlayingItemViewHolder playingItemViewHolder = new PlayingItemViewHolder(view);
                playingItemViewHolder.rowView = view;
                playingItemViewHolder.pathView = (TextView) view.findViewById(R.id.txtVideoPath);
                playingItemViewHolder.titleView = (TextView) view.findViewById(R.id.txtVideoTitle);
                playingItemViewHolder.durationView = (TextView) view.findViewById(R.id.item_duration);
                playingItemViewHolder.thumbnailView = (ImageView) view.findViewById(R.id.imageView);
                playingItemViewHolder.removeButton = (MaterialIconView) view.findViewById(R.id.btn_remove_to_playingList);
                return playingItemViewHolder;
            }
        }
    }
}
