/*
 * Handles clicks on list rows and dialog buttons, with the action chosen by mode. Modes 0 and 1
 * select an EditText's text and show the soft keyboard. Mode 2 passes a record's path to a play
 * callback. Mode 3 dismisses a dialog and starts AddVideosTask. Mode 4 removes an entry from a
 * VideoRestoreAdapter list, and any other mode also deletes the file through MediaStore first.
 * owner and target are untyped and cast according to mode, so a mismatched pair fails with
 * ClassCastException only when clicked.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and so fixes which concrete types owner and target must be.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    public ActionClickListener(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EditText editText = (EditText) this.target;
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
                editText.requestFocus();
                ((InputMethodManager) ((FragmentActivity) ((ListAdapter) this.owner).host).getSystemService("input_method")).showSoftInput(editText, 1);
                return;
            }
            case 1: {
                EditText editText = (EditText) this.target;
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
                editText.requestFocus();
                ((InputMethodManager) ((ListAdapter) this.owner).host.getSystemService("input_method")).showSoftInput(editText, 1);
                return;
            }
            // Only the record's path is passed on; playSelected matches it against the paths.
            case 2:
                ((VideoListAdapter2) this.owner).callback.playSelected(((MediaRecord) this.target).path);
                return;
            case 3:
                ((Dialog) this.target).dismiss();
                new AddVideosTask(((MenuActionListener) this.owner).activity, ((MenuActionListener) this.owner).activity.progressDialog).execute(new Void[0]);
                return;
            case 4: {
                OptionClickListener item = ((VideoItemActionListener) this.owner).item;
                ((VideoRestoreAdapter) item.target).videos.remove(item.position);
                ((VideoRestoreAdapter) item.target).notifyDataSetChanged();
                // Set after every change to the deleted list; the video list rescans on resume.
                AppUtils.needsScan = true;
                // The JSON holds the list after the removal, and commit writes synchronously, so a
                // reload of "mydeletelist" no longer contains the entry.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(((VideoRestoreAdapter) item.target).activity).edit();
                edit.putString("mydeletelist", new Gson().toJson(((VideoRestoreAdapter) item.target).videos));
                edit.commit();
                Toast.makeText(((VideoRestoreAdapter) item.target).activity, "Restore Video Successfully", Toast.LENGTH_SHORT).show();
                ((Dialog) this.target).dismiss();
                return;
            }
            default: {
                OptionClickListener item = ((VideoItemActionListener) this.owner).item;
                // The path comes from the row's MediaRecord in item.data, while the list entry
                // removed below is chosen by item.position.
                File file = new File(((MediaRecord) item.data).path);
                if (file.exists()) {
                    Context context = ((VideoRestoreAdapter) item.target).activity;
                    // MediaStore rows are matched by their _data column against the absolute path,
                    // and the delete is tried a second time if the file is still there.
                    String[] selectionArgs = {file.getAbsolutePath()};
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    contentResolver.delete(contentUri, "_data=?", selectionArgs);
                    if (file.exists()) {
                        contentResolver.delete(contentUri, "_data=?", selectionArgs);
                    }
                    file.exists();
                }
                ((VideoRestoreAdapter) item.target).videos.remove(item.position);
                BaseActivity baseActivity = ((VideoRestoreAdapter) item.target).activity;
                Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                AppUtils.needsScan = true;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(((VideoRestoreAdapter) item.target).activity).edit();
                edit.putString("mydeletelist", new Gson().toJson(((VideoRestoreAdapter) item.target).videos));
                edit.commit();
                ((VideoRestoreAdapter) item.target).notifyDataSetChanged();
                ((Dialog) this.target).dismiss();
                return;
            }
        }
    }
}
