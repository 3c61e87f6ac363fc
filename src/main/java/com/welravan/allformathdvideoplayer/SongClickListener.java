package com.welravan.allformathdvideoplayer;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;

/**
 * Action 0 plays the clicked song; any other action shows the row's popup menu.
 */
public final class SongClickListener implements View.OnClickListener {
    public final int action;
    public final SongAdapter adapter;
    public final Song song;
    public final int position;

    public SongClickListener(SongAdapter songAdapter, SongViewHolder songViewHolder, Song song, int position, int action) {
        this.action = action;
        this.adapter = songAdapter;
        this.song = song;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.adapter.getClass();
                Song clickedSong = this.song;
                int clickedPosition = this.position;
                int spanCount = adapter.spanCount;
                if (clickedPosition >= spanCount) {
                    ImageView button = MainActivity.dShortButton;
                } else {
                    ImageView button = MainActivity.dShortButton;
                }
                MainActivity.songIndex = clickedPosition - 1;
                v.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.bounce));
                MainActivity.photoRecycler.scrollToPosition(MainActivity.songIndex);
                SharedPreferences.Editor edit = MainActivity.preferences.edit();
                int i = MainActivity.songIndex;
                edit.putInt("SONG_INDEX", i).apply();
                // Stores the clicked position as the current index and saves it under SONG_INDEX
                // before the song starts.
                MainActivity.songIndex = clickedPosition;
                adapter.notifyDataSetChanged();
                MainActivity.preferences.edit().putInt("SONG_INDEX", MainActivity.songIndex).apply();
                // The song's path is recorded before playSong runs, so SongAdapter marks its row.
                AppUtils.currentSongPath = clickedSong.path;
                MainActivity.playbackController.playSong(clickedSong, adapter.context, adapter.songs);
                adapter.notifyDataSetChanged();
                // Reads adapter.songs at the stored index, so the list must still hold that
                // position after the song starts; otherwise get throws
                // IndexOutOfBoundsException.
                MainActivity.preferences.edit().putString("SONG_ID", ((Song) adapter.songs.get(MainActivity.songIndex)).id).apply();
                break;
            default:
                PopupMenu popupMenu = new PopupMenu(adapter.context, v);
                popupMenu.getMenuInflater().inflate(R.menu.music_menu, popupMenu.getMenu());
                // The handler receives the clicked view and the menu so menu items can act on this
                // row.
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, v, popupMenu));
                popupMenu.show();
                break;
        }
    }
}
