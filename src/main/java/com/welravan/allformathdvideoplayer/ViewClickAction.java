/*
 * Sends a click to one of MainActivity's shared playback actions, choosing by a mode fixed at
 * construction. Mode 0 switches songList between a sorted and a shuffled order, saves the new
 * order through historyDbHelper, refreshes the adapter and the shuffle icon, and replays at
 * songIndex. The other modes pass songIndex and songList to playbackController to move to the next
 * or previous item. All of it works on MainActivity's static fields.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * mode picks the action. 0 toggles the list order, 1 and 2 play the next item, and 3 and any other
 * value play the previous one. Modes 2 and above 3 also bring the cover carousel to the new song
 * (BassBoostHelper.refreshQueue).
 */
public final class ViewClickAction implements View.OnClickListener {
    public final int mode;
    public final Context appContext;

    public ViewClickAction(Context context, int mode) {
        this.mode = mode;
        this.appContext = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // A true isSlideExpanded means the last click shuffled, so this branch puts the
                // sorted order back and shows the plain shuffle icon.
                if (MainActivity.isSlideExpanded) {
                    MainActivity.isSlideExpanded = false;
                    MainActivity.isPlaybackActive = false;
                    Collections.sort(MainActivity.songList, new SortComparator(15));
                    MainActivity.historyDbHelper.saveQueue(MainActivity.songList);
                    BassBoostHelper.refreshQueue();
                    MainActivity.songAdapter.notifyDataSetChanged();
                    MainActivity.shuffleButton.setImageResource(R.drawable.shuffle);
                    // songIndex is left unchanged, so the same position replays in the reordered
                    // list and may now be a different song.
                    MainActivity.playbackController.playSongAt(this.appContext, MainActivity.songIndex, MainActivity.songList);
                } else {
                    MainActivity.isSlideExpanded = true;
                    MainActivity.isPlaybackActive = false;
                    // Seeding with nanoTime gives a different order on each click.
                    Collections.shuffle(MainActivity.songList, new Random(System.nanoTime()));
                    MainActivity.historyDbHelper.saveQueue(MainActivity.songList);
                    BassBoostHelper.refreshQueue();
                    MainActivity.songAdapter.notifyDataSetChanged();
                    MainActivity.shuffleButton.setImageResource(R.drawable.shuffle_dark);
                    MainActivity.playbackController.playSongAt(this.appContext, MainActivity.songIndex, MainActivity.songList);
                }
                return;
            case 1:
                // The size check turns a click on an empty list into a no-op.
                if (MainActivity.songList.size() > 0) {
                    MainActivity.playbackController.playNext(this.appContext, MainActivity.songIndex, MainActivity.songList);
                    return;
                }
                return;
            case 2:
                if (MainActivity.songList.size() > 0) {
                    MainActivity.playbackController.playNext(this.appContext, MainActivity.songIndex, MainActivity.songList);
                    // refreshQueue runs after playNext so the carousel follows the song just moved
                    // to.
                    BassBoostHelper.refreshQueue();
                    return;
                }
                return;
            case 3:
                if (MainActivity.songList.size() > 0) {
                    MainActivity.playbackController.playPrevious(this.appContext, MainActivity.songIndex, MainActivity.songList);
                    return;
                }
                return;
            default:
                if (MainActivity.songList.size() > 0) {
                    MainActivity.playbackController.playPrevious(this.appContext, MainActivity.songIndex, MainActivity.songList);
                    // As in mode 2, the carousel refresh comes after the move to the previous
                    // song.
                    BassBoostHelper.refreshQueue();
                    return;
                }
                return;
        }
    }
}
