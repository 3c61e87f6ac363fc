package com.welravan.allformathdvideoplayer;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans the device video store on a background thread and publishes the result to
 * AppContext.videoList on the main thread.
 */
public final class VideoLoadTask extends AsyncTask<String, Void, ArrayList<MediaRecord>> {
    public final SplashActivity activity;
    public String lastDateText;
    public final String[] projection = {
            "_data",
            "duration",
            "title",
            "resolution",
            "date_modified",
            "datetaken"
    };

    public VideoLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final ArrayList<MediaRecord> doInBackground(String... strings) {
        SplashActivity splashActivity = this.activity;
        // Rows are sorted newest-modified first but read from the last row backwards, so the list
        // ends up oldest-modified first.
        Cursor query = splashActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        if (query == null) {
            // A null cursor yields null rather than an empty list.
            return null;
        }

        ArrayList<MediaRecord> mediaModalArrayList = new ArrayList(query.getCount());
        // Titles are rebuilt on each run and stay in the same order as the returned records.
        AppContext.videoTitles = new ArrayList();
        ArrayList<String> arrayList = new ArrayList();

        // Paths of videos that are already known; these are skipped below.
        if (AppContext.excludedVideos == null || AppContext.excludedVideos.size() <= 0) {
            AppContext.excludedVideos = new ArrayList();
        } else {
            int i = 0;
            while (i < AppContext.excludedVideos.size()) {
                // These midiImage values are compared with absolute file paths below.
                arrayList.add(((MediaRecord) AppContext.excludedVideos.get(i)).midiImage);
                i++;
            }
        }

        if (query.moveToLast()) {
            do {

                String string = query.getString(query.getColumnIndex(projection[0]));
                // Rows without a path are skipped, as are files no longer on disk.
                if (string != null) {
                    // The store gives duration in milliseconds, so dividing gives whole seconds.
                    // For example, 90500 becomes 90.
                    String duration = AppContext.formatDuration(splashActivity, query.getLong(query.getColumnIndex(projection[1])) / 1000);
                    String string2 = query.getString(query.getColumnIndex(projection[2]));
                    String string3 = query.getString(query.getColumnIndex(projection[3]));
                    Long DateTaken = query.getLong(query.getColumnIndex("datetaken"));
                    String string4 = query.getString(query.getColumnIndex(projection[4]));

                    if (string4 == null || string4.isEmpty()) {
                        lastDateText = "";
                    } else {
                        lastDateText = DateFormat.format("dd/MM/yyyy hh:mm:ss", Long.parseLong(string4)).toString();
                    }

                    File file = new File(string);
                    if (file.exists()) {
                        long length = file.length();
                        File parentFile = file.getParentFile();
                        // With nothing excluded, every existing file is kept.
                        if (arrayList.size() > 0) {
                            if (!arrayList.contains(file.getAbsolutePath())) {
                                AppContext.videoTitles.add(string2);
                                if (parentFile.exists()) {
                                    parentFile.getName();
                                }
                                mediaModalArrayList.add(new MediaRecord(string2, string, duration, AppContext.formatSize(length), string3, length, lastDateText, DateTaken));
                            }
                        } else {
                            AppContext.videoTitles.add(string2);
                            if (parentFile.exists()) {
                                parentFile.getName();
                            }
                            mediaModalArrayList.add(new MediaRecord(string2, string, duration, AppContext.formatSize(length), string3, length, lastDateText, DateTaken));
                        }
                    }
                }
            } while (query.moveToPrevious());
        }
        query.close();
        return mediaModalArrayList;
    }

    @Override
    public final void onPostExecute(ArrayList<MediaRecord> arrayList) {
        super.onPostExecute(arrayList);
        // Replaces the list rather than appending to it, so a second run does not duplicate
        // entries.
        AppContext.videoList = new ArrayList();
        AppContext.videoList.addAll(arrayList);
    }
}
