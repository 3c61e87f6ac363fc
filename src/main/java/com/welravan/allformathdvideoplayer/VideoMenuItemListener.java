/*
 * Handles the song popup menu: play next, play later and share. Play next and play later insert a
 * copy of the current song from MainActivity.songList further along the queue, save the queue
 * through historyDbHelper and refresh it. Share sends the current song's file through a
 * FileProvider URI in a chooser. Every click, including unknown items, is reported as handled.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MenuActionListener owner;

    public VideoMenuItemListener(MenuActionListener menuActionlistner) {
        this.owner = menuActionlistner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.playAsNext) {
            ArrayList songList = MainActivity.songList;
            int songIndex = MainActivity.songIndex;
            // A copy at songIndex + 1 becomes the next entry; for example, queue A,B,C at index 0
            // becomes A,A,B,C.
            songList.add(songIndex + 1, songList.get(songIndex));
            MainActivity.historyDbHelper.saveQueue(songList);
            BassBoostHelper.refreshQueue();
        } else if (menuItem.getItemId() == R.id.playAslater) {
            int songIndex = MainActivity.songIndex;
            // At index 0 or 1, or on the last song, the copy goes one place ahead. Otherwise it
            // goes two ahead: at index 2 of 6 it is inserted at 4, leaving one song between.
            if (songIndex <= 1 || songIndex == MainActivity.songList.size() - 1) {
                ArrayList songList2 = MainActivity.songList;
                int songIndex2 = MainActivity.songIndex;
                songList2.add(songIndex2 + 1, songList2.get(songIndex2));
                MainActivity.historyDbHelper.saveQueue(songList2);
            } else {
                ArrayList songList3 = MainActivity.songList;
                int songIndex3 = MainActivity.songIndex;
                songList3.add(songIndex3 + 2, songList3.get(songIndex3));
                MainActivity.historyDbHelper.saveQueue(songList3);
            }
            BassBoostHelper.refreshQueue();
        } else if (menuItem.getItemId() == R.id.playshare) {
            MenuActionListener menuActionListener = this.owner;
            Context context = menuActionListener.activity;
            // getUriForFile throws IllegalArgumentException unless the path lies under a location
            // the named provider authority is set up to share.
            Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), new File(((Song) MainActivity.songList.get(MainActivity.songIndex)).path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, menuActionListener.activity.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            menuActionListener.activity.startActivity(Intent.createChooser(intent, "Share Via"));
        }
        return true;
    }
}
