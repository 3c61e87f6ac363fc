/*
 * Runnable with two behaviours selected by kind. Kind 0 builds the music player state. It creates
 * the history database helper and reloads the saved queue into the shared MainActivity.songList.
 * It then wires a horizontal snapping cover carousel and the next, back, shuffle and repeat
 * buttons, and creates the playback notification channel. Any other kind handles a pending startup
 * request once: it clears AppUtils.startupPending, broadcasts a close-system-dialogs intent and
 * opens the music tab with the same tag check the bottom navigation uses.
 */
package com.welravan.allformathdvideoplayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class StartupRunnable implements Runnable {
    public final int kind;

    public final MainActivity activity;

    public StartupRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                MainActivity.historyDbHelper = new HistoryDbHelper(activity);
                ArrayList songList = MainActivity.songList;
                MainActivity.songAdapter = new SongAdapter(activity, songList);
                // The same list object goes to SongAdapter, MediaRowAdapter and loadQueue.
                // Clearing it first drops earlier entries before the saved queue is loaded.
                songList.clear();
                MainActivity.historyDbHelper.loadQueue(songList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                MediaRowAdapter rowAdapter = new MediaRowAdapter();
                rowAdapter.context = activity;
                rowAdapter.items = songList;
                BassBoostHelper.mediaRowAdapter = rowAdapter;
                MainActivity.photoRecycler.setAdapter(BassBoostHelper.mediaRowAdapter);
                MainActivity.photoRecycler.setLayoutManager(layoutManager);
                // Starts the carousel at the current song; for example, songIndex 3 shows the
                // fourth cover.
                MainActivity.photoRecycler.scrollToPosition(MainActivity.songIndex);

                SongSnapHelper snapHelper = new SongSnapHelper();
                // attachToRecyclerView throws IllegalStateException if a fling listener is already
                // set, so any existing one is removed first.
                MainActivity.photoRecycler.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(MainActivity.photoRecycler);
                // The delayed task runs half a second after setup, and only when the loaded queue
                // has at least one song.
                if (songList.size() != 0) {
                    new Handler().postDelayed(new AdTimeoutRunnable(5), 500L);
                }
                MainActivity.photoRecycler.addOnScrollListener(new SnapScrollListener(layoutManager, snapHelper, activity));
                // Next and previous of the mini player (1, 3) and of the expanded player, whose
                // cover carousel follows the song (2, 4).
                MainActivity.downNextButton.setOnClickListener(new ViewClickAction(activity, 1));
                MainActivity.upNextButton.setOnClickListener(new ViewClickAction(activity, 2));
                MainActivity.downBackButton.setOnClickListener(new ViewClickAction(activity, 3));
                MainActivity.upBackButton.setOnClickListener(new ViewClickAction(activity, 4));
                // With both flags just set to false, the buttons start with the plain shuffle icon
                // and the dark repeat icon.
                MainActivity.isSlideExpanded = false;
                MainActivity.isPlaybackActive = false;
                if (MainActivity.isSlideExpanded) {
                    MainActivity.isPlaybackActive = false;
                    // Seeding Random with System.nanoTime gives a different order on each shuffle.
                    Collections.shuffle(songList, new Random(System.nanoTime()));
                    BassBoostHelper.refreshQueue();

                    MainActivity.songAdapter.notifyDataSetChanged();
                    MainActivity.shuffleButton.setImageResource(R.drawable.shuffle_dark);
                    MainActivity.playbackController.playSongAt(activity, MainActivity.songIndex, songList);
                } else {
                    MainActivity.shuffleButton.setImageResource(R.drawable.shuffle);
                }

                if (MainActivity.isPlaybackActive) {
                    MainActivity.repeatAllButton.setImageResource(R.drawable._repeat_all);

                }else {
                    MainActivity.repeatAllButton.setImageResource(R.drawable._repeat_all_dark);
                }

                MainActivity.shuffleButton.setOnClickListener(new ViewClickAction(activity, 0));
                MainActivity.repeatAllButton.setOnClickListener(new ViewToggleListener(4));

                // Silent, badge-less channel for the playback notification
                NotificationChannel channel = new NotificationChannel("NotiService", "My Notification Service", NotificationManager.IMPORTANCE_LOW);
                activity.notificationManager = activity.getSystemService(NotificationManager.class);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.setShowBadge(false);
                // Creating a channel whose id already exists updates its name instead of adding a
                // second channel.
                activity.notificationManager.createNotificationChannel(channel);
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // Clearing the flag first makes later runs of this kind skip the block until the
                // flag is set again.
                if(AppUtils.startupPending) {
                    AppUtils.startupPending = false;
                    // A failed broadcast is only logged, so the music tab still opens.
                    try {
                        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A new MusicFragment is shown only when none is registered under "my_music"
                    // or the registered one is not visible.
                    if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
                        activity.currentFragment = new MusicFragment();

                        activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
                    } else {
                        Fragment musicFragment = activity.fragmentManager.findFragmentByTag("my_music");
                        if (!musicFragment.isVisible()) {
                            activity.currentFragment = new MusicFragment();
                            activity.fragmentManager.beginTransaction().replace(R.id.add_fragment, activity.currentFragment, "my_music").addToBackStack(null).commit();
                        }
                    }
                }
            }
        }
    }
}
