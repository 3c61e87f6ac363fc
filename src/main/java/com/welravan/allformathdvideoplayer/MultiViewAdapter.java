/*
 * A RecyclerView adapter that serves five kinds of list from one class. A fixed mode picks the row
 * layout, the view holder type and the binding in each of the three overridden methods. The
 * four-argument constructor takes the mode from its caller. The bottom-sheet constructor fixes the
 * queue mode. Rows in modes 0 to 3 inflate from host and queue rows inflate from context. Preset
 * rows also write their selection state back into the static PvideoActivity.presetList, so that
 * list and items must stay index-aligned.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * Values 0 to 3 are albums, artists, equalizer names and presets; any other value falls
     * through to the queue mode.
     */
    public final int viewType;
    /**
     * Read only by the queue mode, as the Context its rows inflate from.
     */
    public Object context;
    /**
     * Modes 0 and 1 cast this to FragmentActivity, and modes 2 and 3 cast it to Context. The
     * bottom-sheet constructor stores the dialog here, and the adapter's own methods never read
     * it.
     */
    public Object host;
    /**
     * Element type follows the mode: TrackInfo, ArtistEntry, NamedFlag for modes 2 and 3, or Song.
     */
    public ArrayList items;

    /**
     * Leaves context, host and items null, so they must be assigned before the adapter is
     * attached; getItemCount reads items.size().
     */
    public MultiViewAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Modes 0 to 3 read host, so host must be the activity or context that the rows inflate
     * from.
     */
    public MultiViewAdapter(BaseActivity context, Context host, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.host = host;
        this.items = items;
    }

    /**
     * Fixes mode 4, the queue; rows inflate from context.
     */
    public MultiViewAdapter(Context context, ArrayList items, BottomSheetDialog bottomSheetDialog) {
        super();
        this.viewType = 4;
        this.context = context;
        this.items = items;
        this.host = bottomSheetDialog;
    }

    @Override
    public final int getItemCount() {
        // Queue mode caps the count at 15 rows. A queue of 40 songs shows rows 0 to 14, and a
        // queue of 6 shows all 6.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return Math.min(this.items.size(), 15);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                final AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
                final TrackInfo trackInfo = (TrackInfo) this.items.get(i);
                albumViewHolder.artistName.setText(trackInfo.artist);
                albumViewHolder.albumName.setText(trackInfo.albumName);
                Uri uri = trackInfo.uri;
                if (uri != null) {
                    // Glide's load(Uri) gives android.resource URIs the host's theme and a
                    // signature keyed by app version and night mode (one version key per package,
                    // a random UUID when the package info cannot be read). Other URIs load with
                    // Glide's default cache key.
                    com.bumptech.glide.Glide.with((FragmentActivity) this.host).load(uri).into(albumViewHolder.artOfSong);
                }
                albumViewHolder.itemView.setOnClickListener(new ActivityOwner(this, albumViewHolder, trackInfo, i, 0));
                return;
            case 1:
                final ArtistViewHolder artistViewHolder = (ArtistViewHolder) viewHolder;
                ArtistEntry artistEntry = (ArtistEntry) this.items.get(i);
                ((TextView) artistViewHolder.itemView.findViewById(R.id.artistName)).setText(artistEntry.name);
                artistViewHolder.title.setText(artistEntry.albumCount + " Albums");
                artistViewHolder.itemView.setOnClickListener(new ActivityOwner(this, artistViewHolder, artistEntry, i, 5));
                artistViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, artistViewHolder, artistEntry, i));
                return;
            case 2:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) viewHolder;
                itemViewHolder2.titleView.setText(((NamedFlag) this.items.get(i)).name);
                // Mode 2 sets the background from the row's own selected flag only. The click
                // listener gets the row's position and code 3.
                itemViewHolder2.titleView.setOnClickListener(new ItemClickListener3(this, i, 3));
                if (((NamedFlag) this.items.get(i)).selected) {
                    itemViewHolder2.titleView.setBackgroundResource(R.drawable.selectd_bg);
                    return;
                } else {
                    itemViewHolder2.titleView.setBackgroundResource(R.drawable.unselectd_bg);
                    return;
                }
            case 3:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                textViewHolder.textView.setText(((NamedFlag) this.items.get(i)).name);
                textViewHolder.textView.setOnClickListener(new ItemClickListener3(this, i, 4));
                // This first pass copies the row's flag into PvideoActivity.presetList by swapping
                // in a new NamedFlag at the same index. That list must therefore cover every bound
                // position.
                if (((NamedFlag) this.items.get(i)).selected) {
                    textViewHolder.textView.setBackgroundResource(R.drawable.selectd_bg);
                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, true));
                } else {
                    textViewHolder.textView.setBackgroundResource(R.drawable.unselectd_bg);
                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, false));
                }
                // AppUtils.selectedPresetPosition overrides the row's own flag. That row ends up
                // selected and every other row unselected, both on screen and in presetList.
                if (AppUtils.selectedPresetPosition == i) {
                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, true));
                    textViewHolder.textView.setBackgroundResource(R.drawable.selectd_bg);
                    return;
                } else {
                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, false));
                    textViewHolder.textView.setBackgroundResource(R.drawable.unselectd_bg);
                    return;
                }
            default:
                QueueViewHolder queueViewHolder = (QueueViewHolder) viewHolder;
                Song song = (Song) this.items.get(i);
                queueViewHolder.songName.setText(song.title);
                queueViewHolder.artistName.setText(song.artist);
                TextView textView = queueViewHolder.songIndex;
                // Padding and text size are applied on each bind, not only when the holder is
                // created.
                textView.setPadding(30, 0, 0, 0);
                textView.setTextSize(17.0f);
                // Labels count from the head of the queue: position 0 reads "  0" and position 3
                // reads "+3".
                if (i == 0) {
                    textView.setText("  0");
                } else {
                    textView.setText("+" + i);
                }
                queueViewHolder.itemView.setOnClickListener(new OptionClickListener(this, i, song));
                // Only the row whose layout position equals MainActivity.songIndex gets the
                // playing thumb, and only while the player is playing; every other case gets the
                // idle thumb.
                if (queueViewHolder.getLayoutPosition() == MainActivity.songIndex) {
                    if (MainActivity.mediaPlayer.isPlaying()) {
                        queueViewHolder.songArt.setImageResource(R.drawable.music_thumb_e);
                        return;
                    } else {
                        queueViewHolder.songArt.setImageResource(R.drawable.music_thumb_d);
                        return;
                    }
                }
                queueViewHolder.songArt.setImageResource(R.drawable.music_thumb_d);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // The child views are looked up once here, so the bind step only sets their
                // content.
                AlbumViewHolder albumViewHolder = new AlbumViewHolder(LayoutInflater.from((FragmentActivity) this.host).inflate(R.layout.row_album, viewGroup, false));
                View view = albumViewHolder.itemView;
                albumViewHolder.albumName = (TextView) view.findViewById(R.id.albumName);
                albumViewHolder.artistName = (TextView) view.findViewById(R.id.artistName);
                albumViewHolder.linearLayout = (LinearLayout) view.findViewById(R.id.linear);
                albumViewHolder.artOfSong = (ImageView) view.findViewById(R.id.artOfSong);
                return albumViewHolder;
            case 1:
                ArtistViewHolder artistViewHolder = new ArtistViewHolder(LayoutInflater.from((FragmentActivity) this.host).inflate(R.layout.row_artist, viewGroup, false));
                View artistItemView = artistViewHolder.itemView;
                TextView textView = (TextView) artistItemView.findViewById(R.id.artistName);
                artistViewHolder.layout = (LinearLayout) artistItemView.findViewById(R.id.linear);
                artistViewHolder.title = (TextView) artistItemView.findViewById(R.id.totalAlbums);
                ImageView imageView = (ImageView) artistItemView.findViewById(R.id.imageView);
                return artistViewHolder;
            case 2:
                // Modes 2 and 3 share the adapter_equalizer row and its txtName view; they differ
                // only in holder type and binding.
                ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(LayoutInflater.from((Context) this.host).inflate(R.layout.adapter_equalizer, viewGroup, false));
                itemViewHolder2.titleView = (TextView) itemViewHolder2.itemView.findViewById(R.id.txtName);
                return itemViewHolder2;
            case 3:
                TextViewHolder textViewHolder = new TextViewHolder(LayoutInflater.from((Context) this.host).inflate(R.layout.adapter_equalizer, viewGroup, false));
                textViewHolder.textView = (TextView) textViewHolder.itemView.findViewById(R.id.txtName);
                return textViewHolder;
            default:
                QueueViewHolder queueViewHolder = new QueueViewHolder(LayoutInflater.from((Context) this.context).inflate(R.layout.row_queue_song, viewGroup, false));
                View queueItemView = queueViewHolder.itemView;
                queueViewHolder.songName = (TextView) queueItemView.findViewById(R.id.songName);
                queueViewHolder.artistName = (TextView) queueItemView.findViewById(R.id.artistName);
                queueViewHolder.songArt = (ImageView) queueItemView.findViewById(R.id.songArt);
                LinearLayout linearLayout = (LinearLayout) queueItemView.findViewById(R.id.linear);
                queueViewHolder.songIndex = (TextView) queueItemView.findViewById(R.id.songIndex);
                // Marked non-recyclable, so RecyclerView does not reuse a queue holder for another
                // position.
                queueViewHolder.setIsRecyclable(false);
                return queueViewHolder;
        }
    }
}
