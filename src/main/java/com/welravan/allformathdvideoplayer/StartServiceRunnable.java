/*
 * Starts ExampleService with an intent carrying MainActivity.playIcon under the extra
 * notiPlayPause, but only while MainActivity.songList holds at least one song. Mode 0 and every
 * other mode take the same steps.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class StartServiceRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public StartServiceRunnable(Context ctx, int i) {
        this.mode = i;
        this.context = ctx;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Read when run rather than at construction, so the service gets the state current
                // at that moment.
                int playPauseState = MainActivity.playIcon;
                ArrayList songList = MainActivity.songList;
                // The null check comes first so size() is never called on null, and an empty list
                // starts nothing.
                if (songList != null && songList.size() > 0) {
                    Context context = this.context;
                    Intent intent = new Intent(context, ExampleService.class);
                    intent.putExtra("notiPlayPause", playPauseState);
                    context.startService(intent);
                }
                return;
            }
            default: {
                int playPauseState = MainActivity.playIcon;
                ArrayList songList = MainActivity.songList;
                if (songList != null && songList.size() > 0) {
                    Context context = this.context;
                    Intent intent = new Intent(context, ExampleService.class);
                    intent.putExtra("notiPlayPause", playPauseState);
                    context.startService(intent);
                }
                return;
            }
        }
    }
}
