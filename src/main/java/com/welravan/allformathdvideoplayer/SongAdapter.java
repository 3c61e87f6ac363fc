/*
 * Binds the song list to a RecyclerView. Each row shows the title, the artist, an index relative
 * to the current song, and a playing or idle look. The row tap is wired to SongClickListener with
 * action 0 and the menu handle with action 1. Binding reads and writes static state on
 * MainActivity and AppUtils, and the popup listener reaches back into this adapter for its
 * context, list, content URI and urisToDelete. getItemViewType returns 1 for every position, so
 * onCreateViewHolder inflates row_song for every item.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SongAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList songs;
    public final int spanCount = 3;
    /**
     * Null until the popup listener's first delete on Android 11 or newer replaces it with a new
     * list.
     */
    public ArrayList urisToDelete;
    /**
     * Both the delete lookup query and the per-song delete URIs are built on this external audio
     * collection.
     */
    public final Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;


    public SongAdapter(Context context, ArrayList songs) {
        this.songs = songs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        ImageView shortButton = MainActivity.dShortButton;
        return songs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SongViewHolder) {
            SongViewHolder holder1 = (SongViewHolder) holder;
            // With recycling disabled, each holder keeps the views it was bound with.
            holder1.setIsRecyclable(false);
            //bind the song items if viewType is song(1)
            if (holder1.viewType == 1) {
                ImageView shortButton = MainActivity.dShortButton;
                Song currentSong = (Song) songs.get(position);
                holder1.songName.setText(currentSong.title);
                holder1.artistName.setText(currentSong.artist);
                // Listeners are recreated on each bind and capture this row's position and song.
                holder1.itemView.setOnClickListener(new SongClickListener(this, holder1, currentSong, position, 0));
                View.OnClickListener popupListener = new SongClickListener(this, holder1, currentSong, position, 1);
                holder1.dragHandle.setOnClickListener(popupListener);

                    holder1.dragHandle.setVisibility(View.VISIBLE);
                String sId=MainActivity.preferences.getString("SONG_ID","ss");
                // When songIndex is 0, the first row shows "  0" and each later row shows a plus
                // offset. For example, position 3 shows "+3".
                if (MainActivity.songIndex == 0) {
                    if (position == MainActivity.songIndex) { holder1.songIndex.setText("  0");
                    } else if (position > MainActivity.songIndex) {
                        holder1.songIndex.setText("+" + -(MainActivity.songIndex - position));
                    }
                } else if (MainActivity.songIndex <= MainActivity.songList.size() - 1) {
                    for (int i = 0; i <= MainActivity.songList.size() - 1; i++) {
                        if (sId.equals(((Song) MainActivity.songList.get(i)).id)) {
                            MainActivity.songIndex = i;
                            if (position == MainActivity.songIndex) {
                                holder1.songIndex.setText("  0");
                            } else if (position > MainActivity.songIndex) {holder1.songIndex.setText("+" + -(MainActivity.songIndex - position));
                            } else {
                                holder1.songIndex.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                                holder1.songIndex.setText(""+-(MainActivity.songIndex - position));
                            }
                        }
                    }
                }

                // Artwork, handle and animation change only when both paths are non-empty. The
                // current song hides the handle and shows the Lottie animation only while the
                // player is playing.
                if (AppUtils.currentSongPath != null && !AppUtils.currentSongPath.isEmpty()) {
                    if (currentSong.path != null && !currentSong.path.isEmpty()) {
                        if (AppUtils.currentSongPath.equals(currentSong.path)) {
                            if (MainActivity.mediaPlayer.isPlaying()) {
                                holder1.songArt.setImageResource(R.drawable.music_thumb_e);
                                holder1.dragHandle.setVisibility(View.GONE);
                                holder1.musicAnimation.setVisibility(View.VISIBLE);
                            } else {
                                holder1.songArt.setImageResource(R.drawable.music_thumb_d);
                                holder1.dragHandle.setVisibility(View.VISIBLE);
                                holder1.musicAnimation.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.songArt.setImageResource(R.drawable.music_thumb_d);
                            holder1.dragHandle.setVisibility(View.VISIBLE);
                            holder1.musicAnimation.setVisibility(View.GONE);
                        }
                    }
                }
                // Rows with an empty index label get no padding. Labelled rows get a left padding
                // of 30 and a text size of 17.
                if (holder1.songIndex.getText().equals("")) {
                    holder1.songIndex.setPadding(0,0,0,0);
                } else {
                    holder1.songIndex.setPadding(30,0,0,0);
                    holder1.songIndex.setTextSize(17);
                }
            } else {
                // This is the header branch: action 0 is shuffle, and action 1 reaches
                // SortClickListener's default case, play all.
                View.OnClickListener shuffleListener = new SortClickListener(this, 0);
                holder1.shuffleButton.setOnClickListener(shuffleListener);
                View.OnClickListener playAllListener = new SortClickListener(this, 1);
                holder1.playAllButton.setOnClickListener(playAllListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 inflates the header with the play-all and shuffle buttons; view type 1
        // inflates a song row.
        if (viewType == 0) {
            return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.header_buttons_of_songs, parent, false), viewType);
        } else if (viewType == 1) {
            return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.row_song, parent, false), viewType);
        }
        return null;
    }

}
