/*
 * Handles the two header buttons: action 0 shuffles the adapter's list, and any other action sorts
 * it with SortComparator(16). Both paths then reset songIndex to 0, save the queue and
 * MainActivity.songList through historyDbHelper, and start playback at index 0 of songList. Both
 * finish by refreshing BassBoostHelper's queue. The two actions set the static isSlideExpanded and
 * isPlaybackActive flags to opposite values and swap the button icons.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import java.util.Collections;
import java.util.Random;

public final class SortClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final int action;

    public SortClickListener(SongAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Shuffle Button
                MainActivity.isSlideExpanded = true;
                MainActivity.isPlaybackActive = false;
                MainActivity.songIndex = 0;
                MainActivity.shuffleButton.setImageResource(R.drawable.shuffle_dark);
                // Seeding from nanoTime gives a different order on each tap.
                Collections.shuffle(adapter.songs, new Random(System.nanoTime()));
                MainActivity.historyDbHelper.saveQueue(adapter.songs);
                MainActivity.historyDbHelper.saveSongList(MainActivity.songList);
                MainActivity.songIndex = 0;
                // Playback reads MainActivity.songList rather than adapter.songs, so the shuffled
                // order is played only when both refer to the same list.
                MainActivity.playbackController.playSongAt(adapter.context, MainActivity.songIndex, MainActivity.songList);
                BassBoostHelper.refreshQueue();
                break;

            default:
                // Button (Play All)
                Collections.sort(adapter.songs, new SortComparator(16));
                MainActivity.isPlaybackActive = true;
                MainActivity.isSlideExpanded = false;
                MainActivity.songIndex = 0;
                MainActivity.shuffleButton.setImageResource(R.drawable.shuffle);
                MainActivity.repeatAllButton.setImageResource(R.drawable._repeat_all_dark);
                MainActivity.historyDbHelper.saveQueue(adapter.songs);
                MainActivity.historyDbHelper.saveSongList(MainActivity.songList);
                MainActivity.playbackController.playSongAt(adapter.context, MainActivity.songIndex, MainActivity.songList);
                BassBoostHelper.refreshQueue();
                break;
        }
    }
}
