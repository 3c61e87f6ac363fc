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

/**
 * Startup work posted by MainActivity. Kind 0 wires the now-playing strip and the notification
 * channel. Any other kind opens the music tab once.
 */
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
                // SongAdapter, MediaRowAdapter and the queue load all share the same songList
                // instance, so it is cleared and refilled in place rather than replaced.
                MainActivity.playlistAdapter = new HistoryDbHelper(activity);
                ArrayList songList = MainActivity.songList;
                MainActivity.mediaAdapter = new SongAdapter(activity, songList);
                // Clearing first keeps a rerun from appending the saved queue onto the old
                // entries.
                songList.clear();
                MainActivity.playlistAdapter.loadQueue(songList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                MediaRowAdapter rowAdapter = new MediaRowAdapter();
                rowAdapter.activity = activity;
                rowAdapter.songList = songList;
                BassBoostHelper.mediaRowAdapter = rowAdapter;
                MainActivity.photoRecycler.setAdapter(BassBoostHelper.mediaRowAdapter);
                MainActivity.photoRecycler.setLayoutManager(layoutManager);
                // This runs after setLayoutManager because RecyclerView ignores scrollToPosition
                // while it has no layout manager.
                MainActivity.photoRecycler.scrollToPosition(MainActivity.songIndex);

                SongSnapHelper snapHelper = new SongSnapHelper();
                // attachToRecyclerView throws IllegalStateException when a fling listener is
                // already set, so any earlier one is cleared first.
                MainActivity.photoRecycler.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(MainActivity.photoRecycler);
                if (songList.size() != 0) {
                    // Only a non-empty queue schedules this. It runs 500 ms later on the looper of
                    // the current thread.
                    new Handler().postDelayed(new AdTimeoutRunnable(5), 500L);
                }
                MainActivity.photoRecycler.addOnScrollListener(new SnapScrollListener(layoutManager, snapHelper, activity));
                MainActivity.previousButton.setOnClickListener(new ViewClickAction(activity, 1));
                MainActivity.playPauseButton.setOnClickListener(new ViewClickAction(activity, 2));
                MainActivity.nextButton.setOnClickListener(new ViewClickAction(activity, 3));
                MainActivity.queueButton.setOnClickListener(new ViewClickAction(activity, 4));
                MainActivity.isSlideExpanded = false;
                MainActivity.isPlaybackActive = false;
                if (MainActivity.isSlideExpanded) {
                    MainActivity.isPlaybackActive = false;
                    Collections.shuffle(songList, new Random(System.nanoTime()));
                    BassBoostHelper.refreshQueue();

                    MainActivity.mediaAdapter.notifyDataSetChanged();
                    MainActivity.shuffleButton.setImageResource(R.drawable.shuffle_dark);
                    MainActivity.playerController.startPlayback(activity, MainActivity.songIndex, songList);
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
                // Channels need API 26. Creating one again with the same id keeps any settings the
                // user has changed.
                activity.notificationManager.createNotificationChannel(channel);
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // One-shot: the flag is dropped before any work is done, so later runs of this
                // kind do nothing.
                if(AppUtils.startupPending) {
                    AppUtils.startupPending = false;
                    try {
                        // This broadcast can throw SecurityException on newer Android releases.
                        // The catch lets the fragment step still run.
                        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A new music fragment is added when none is tagged "my_music", or when the
                    // tagged one is not visible. A visible one is left as it is.
                    if (activity.fragmentManager.findFragmentByTag("my_music") == null) {
                        activity.currentFragment = new MusicFragment();
                        FragmentManagerHelper fragmentManagerHelper = activity.fragmentManager;
                        Fragment fragment = activity.currentFragment;
                        String str = "my_music";

                        androidx.fragment.app.OooO00o aVar = new androidx.fragment.app.OooO00o(fragmentManagerHelper);
                        aVar.OooO0o0(R.id.add_fragment, fragment, str);
                        aVar.OooO0OO();
                        aVar.OooO0oO(false);
                    } else {
                        Fragment fragment2 = activity.fragmentManager.findFragmentByTag("my_music");
                        if (!fragment2.isVisible()) {
                            activity.currentFragment = new MusicFragment();
                            FragmentManagerHelper fragmentManagerHelper2 = activity.fragmentManager;
                            Fragment fragment3 = activity.currentFragment;
                            String str2 = "my_music";
                            androidx.fragment.app.OooO00o aVar = new androidx.fragment.app.OooO00o(fragmentManagerHelper2);
                            aVar.OooO0o0(R.id.add_fragment, fragment3, str2);
                            aVar.OooO0OO();
                            aVar.OooO0oO(false);
                        }
                    }
                }
            }
        }
    }
}
