/*
 * Runs a favorites merge on a background thread between a progress dialog and a UI reset.
 * onPreExecute shows the dialog. doInBackground appends each selected MediaRecord to the stored
 * favorites, unless a favorite with the same title already exists (compared ignoring case), and
 * writes the whole list as JSON under "videoFavorite" in the "Video" preferences. onPostExecute
 * dismisses the dialog, shows a toast with the outcome, refreshes the video list adapter and
 * clears the shared selection.
 */
package com.welravan.allformathdvideoplayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Adds AppUtils.selectedItems to the stored video favorites off the main thread, then resets the
 * selection header.
 */
public final class AddVideosTask extends AsyncTask{

    public final MainActivity activity;

    public final ProgressDialog progressDialog;

    public AddVideosTask(MainActivity activity, ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Object doInBackground(Object[] params){
        // A null or empty selection returns false, so the failure toast is shown and nothing is
        // written.
        if (AppUtils.selectedItems != null && AppUtils.selectedItems.size() > 0) {

            for (MediaRecord video : (ArrayList<MediaRecord>) AppUtils.selectedItems) {
                Context context = activity;
                DeletedItemsStore.getFavorites(context);
                boolean alreadyExists = false;

                for (MediaRecord favorite : DeletedItemsStore.getFavorites(context)) {
                    if (favorite.title.equalsIgnoreCase(video.title)) {
                        alreadyExists = true;
                        break;
                    }
                }

                // A duplicate title is skipped without comment, so the task still reports success
                // when every selected video was already a favorite.
                if (!alreadyExists) {
                    ArrayList<MediaRecord> videoFavorites = DeletedItemsStore.getFavorites(context);
                    videoFavorites.add(video);

                    SharedPreferences.Editor editor = context.getSharedPreferences("Video", Context.MODE_PRIVATE).edit();
                    editor.putString("videoFavorite", new Gson().toJson(videoFavorites));
                    // commit() writes synchronously, which is acceptable because this runs off the
                    // main thread.
                    editor.commit();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Object success) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The result is true only when the selection was non-empty, whatever was actually added.
        if ((boolean)success) {
            Toast.makeText(activity, "Added successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Failed to add videos", Toast.LENGTH_SHORT).show();
        }

        AppUtils.videoListFragment.adapter.notifyDataSetChanged();
        AppUtils.selectedPaths.clear();
        AppUtils.selectedItems.clear();
        // The normal header comes back and the selection header is hidden once the selection lists
        // are emptied.
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.header2Layout.setVisibility(View.GONE);
        AppUtils.selectedPaths.clear();
        AppUtils.selectedItems.clear();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
