package com.welravan.allformathdvideoplayer;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans the device video store on a background thread and publishes the result to
 * AppUtils.cachedVideos on the main thread. Run as an AsyncTask from the splash, or as a Runnable
 * that also hands the result to its callback.
 */
public final class VideoLoadTask extends AsyncTask<String, Void, ArrayList<MediaRecord>> implements Runnable {
    public final FragmentActivity activity;
    public VideoLoadCallback callback;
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

    public VideoLoadTask(VideoLoadCallback callback, FragmentActivity activity) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Scans on the calling thread, then publishes and calls back on the main thread. */
    @Override
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            ArrayList<MediaRecord> result = doInBackground();
            mainHandler.post(() -> {
                onPostExecute(result);
                callback.onSuccess(result);
            });
        } catch (Exception e) {
            mainHandler.post(() -> callback.onError(e));
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final ArrayList<MediaRecord> doInBackground(String... strings) {
        FragmentActivity splashActivity = this.activity;
        // Rows are sorted newest-modified first but read from the last row backwards, so the list
        // ends up oldest-modified first.
        Cursor query = splashActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        if (query == null) {
            // A null cursor yields null rather than an empty list.
            return null;
        }

        ArrayList<MediaRecord> mediaModalArrayList = new ArrayList(query.getCount());
        // Titles are rebuilt on each run and stay in the same order as the returned records.
        AppUtils.videoTitles = new ArrayList();
        ArrayList<String> arrayList = new ArrayList();

        // The splash's pre-scan runs before MainActivity loads the recycle bin, so the bin is read
        // from "mydeletelist" here when nothing has loaded it yet.
        if (AppUtils.deleteList == null) {
            String binJson = PreferenceManager.getDefaultSharedPreferences(splashActivity).getString("mydeletelist", "");
            AppUtils.deleteList = new Gson().fromJson(binJson, new TypeToken<ArrayList<MediaRecord>>() {
            }.getType());
        }
        // Paths of videos that are already known; these are skipped below.
        if (AppUtils.deleteList == null || AppUtils.deleteList.size() <= 0) {
            AppUtils.deleteList = new ArrayList();
        } else {
            int i = 0;
            while (i < AppUtils.deleteList.size()) {
                // These paths of the recycle bin are compared with absolute file paths below.
                arrayList.add(AppUtils.deleteList.get(i).path);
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
                    String duration = AppUtils.formatDuration(splashActivity, query.getLong(query.getColumnIndex(projection[1])) / 1000);
                    String string2 = query.getString(query.getColumnIndex(projection[2]));
                    String string3 = query.getString(query.getColumnIndex(projection[3]));
                    Long DateTaken = query.getLong(query.getColumnIndex("datetaken"));
                    String string4 = query.getString(query.getColumnIndex(projection[4]));

                    if (string4 == null || string4.isEmpty()) {
                        lastDateText = "";
                    } else {
                        // date_modified is in seconds; the format takes milliseconds.
                        lastDateText = DateFormat.format("dd/MM/yyyy HH:mm:ss", Long.parseLong(string4) * 1000L).toString();
                    }

                    File file = new File(string);
                    if (file.exists()) {
                        long length = file.length();
                        File parentFile = file.getParentFile();
                        // With nothing excluded, every existing file is kept.
                        if (arrayList.size() > 0) {
                            if (!arrayList.contains(file.getAbsolutePath())) {
                                AppUtils.videoTitles.add(string2);
                                if (parentFile.exists()) {
                                    parentFile.getName();
                                }
                                mediaModalArrayList.add(new MediaRecord(string2, string, duration, AppUtils.formatFileSize(length), string3, length, lastDateText, DateTaken));
                            }
                        } else {
                            AppUtils.videoTitles.add(string2);
                            if (parentFile.exists()) {
                                parentFile.getName();
                            }
                            mediaModalArrayList.add(new MediaRecord(string2, string, duration, AppUtils.formatFileSize(length), string3, length, lastDateText, DateTaken));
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
        AppUtils.cachedVideos = new ArrayList();
        AppUtils.cachedVideos.addAll(arrayList);
        // The select-all source is set here too, so a list shown from the splash's pre-scan can
        // select all.
        AppUtils.currentVideoList = new ArrayList(arrayList);
    }
}
