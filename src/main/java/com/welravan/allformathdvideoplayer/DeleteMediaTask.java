/*
 * Runs a batch delete over the current selection. onPreExecute shows the optional progress dialog,
 * doInBackground does the work on a worker thread, and onPostExecute, on the main thread,
 * dismisses the dialog, clears the selection and refreshes the list. The worker step has three
 * paths. On API 30 and above it gathers MediaStore content URIs and asks the user to confirm
 * through the system delete dialog. Below that it deletes rows by path. In hide mode it only
 * records items. All paths share state through static AppUtils fields.
 */
package com.welravan.allformathdvideoplayer;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts on every item in AppUtils.selectedItems, either removing it from storage or recording it in
 * the app's own deleted list, then clears the selection state on the main thread.
 */
public final class DeleteMediaTask extends AsyncTask<Void, Void, Void>
{

    /**
     * Supplies the ContentResolver, externalVideoUri and the itemList buffer used on API 30 and
     * above.
     */
    public final MainActivity activity;

    public final boolean deleteFromStorage;

    /**
     * May be null, in which case no progress UI is shown.
     */
    public final ProgressDialog progressDialog;



    public DeleteMediaTask(MainActivity mainActivity, boolean deleteFromStorage, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.deleteFromStorage = deleteFromStorage;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Void doInBackground(Void... params)
    {
        // When true the files are removed; when false they are only saved to the "mydeletelist"
        // preference and hidden from the cached list.
        if(deleteFromStorage){
            // From API 30, apps need user consent to delete other apps' media, so deletion goes
            // through MediaStore.createDeleteRequest.
            if(Build.VERSION.SDK_INT >= 30){
                String projection[];
                // Collect the content URIs of the selected files, then ask MediaStore to delete them
                activity.itemList = new ArrayList<>();
                for(int i = 0; i < AppUtils.selectedItems.size(); i++){
                    // Overwritten per item, so after the loop it holds the last selected path.
                    AppUtils.lastPath = ((MediaRecord) AppUtils.selectedItems.get(i)).path;
                    projection = (new String[] {
                        "_id"
                    });
                    Cursor cursor1 = null;
                    try{
                        // Finds the row by file path. If the query returns null or fails, the
                        // exception is printed and that item is left out of the request.
                        cursor1 = activity.getContentResolver().query(activity.externalVideoUri, projection, "_data= ?", new String[]{AppUtils.lastPath}, null);
                        int columnIndex = cursor1.getColumnIndex("_id");
                        // Only the first matching row is used; a path with no row adds no URI.
                        if(cursor1.moveToFirst()){
                            // The row id is appended to the base URI, so id 42 gives
                            // externalVideoUri/42.
                            Uri uri = Uri.withAppendedPath(activity.externalVideoUri, String.valueOf(cursor1.getInt(columnIndex)));
                            activity.itemList.add(uri);
                        }
                    }catch(Exception exception1){
                        exception1.printStackTrace();
                    }
                    finally{
                        if(cursor1 != null){
                            cursor1.close();
                        }
                    }
                }
                // Set before the user answers the dialog, whatever they choose.
                AppUtils.needsRefresh = true;
                if(Build.VERSION.SDK_INT >= 30){
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), activity.itemList);
                    try{
                        // The user's answer arrives in the activity's onActivityResult under
                        // deleteRequestCode; this path does not touch cachedVideos.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
                    }catch(IntentSender.SendIntentException senderForResult){
                        senderForResult.printStackTrace();
                    }

                }
            }else {
                // Below API 30 the MediaStore row is deleted by path through the Files table.
                // Items whose file no longer exists are skipped and stay in the cached list.
                for (int i = 0; i < AppUtils.selectedItems.size(); i++) {
                    MediaRecord temp = (MediaRecord) AppUtils.selectedItems.get(i);
                    File filePath = new File(temp.path);
                    if (filePath.exists()) {
                        String deleteCmd = "_data=?";
                        String s[] = {
                            filePath.getAbsolutePath()
                        };
                        ContentResolver contentResolver = activity.getContentResolver();
                        Uri filesUri = MediaStore.Files.getContentUri("external");
                        // A second delete is attempted only if the file is still present after the
                        // first.
                        contentResolver.delete(filesUri, deleteCmd, s);
                        if (filePath.exists()) {
                            contentResolver.delete(filesUri, deleteCmd, s);
                        }
                        filePath.exists();
                        // Removed from the cache once deletion was attempted, even if the file
                        // remains.
                        AppUtils.cachedVideos.remove(temp);
                    }

                }
            }
        } else{
            for (int i = 0; i < AppUtils.selectedItems.size(); i++) {
               MediaRecord temp = (MediaRecord) AppUtils.selectedItems.get(i);
               // An existing non-empty list is appended to; a null or empty one is replaced by a
               // new list.
               if(AppUtils.deleteList != null && AppUtils.deleteList.size() > 0) {
                   AppUtils.deleteList.add(temp);
               }else{
                   AppUtils.deleteList = new ArrayList<>();
                   AppUtils.deleteList.add(temp);
               }
                DeletedItemsStore.getFavorites(activity);
               // Removes any favourite with the same path, ignoring case.
               for(int k = 0 ; k < DeletedItemsStore.getFavorites(activity).size(); k++){
                   if (DeletedItemsStore.getFavorites(this.activity).get(k).path.equalsIgnoreCase(temp.path)) {
                       DeletedItemsStore.removeFavorite(k, activity);
                   }
               }
                // The whole deleteList is rewritten as JSON after each item, and commit writes
                // synchronously on the worker thread.
                SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = pref1.edit();
                Gson gson1 = new Gson();
                editor.putString("mydeletelist", gson1.toJson(AppUtils.deleteList));
                editor.commit();
                AppUtils.cachedVideos.remove(temp);
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Only a dialog that is still showing is dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The selection is cleared in both modes.
        AppUtils.selectedPaths.clear();
        AppUtils.selectedItems.clear();
        Toast.makeText(activity, activity.getResources()
                .getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
        // The list is rebuilt from the scanned list the deleted items left; its adapter may hold a
        // sorted copy of it.
        AppUtils.videoListFragment.refreshList();
        // Hide mode restores the normal header and hides the selection header.
        if (!deleteFromStorage) {
            MainActivity.headerLayout.setVisibility(View.VISIBLE);
            MainActivity.header2Layout.setVisibility(View.GONE);
            AppUtils.selectedPaths.clear();
            AppUtils.selectedItems.clear();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

}
