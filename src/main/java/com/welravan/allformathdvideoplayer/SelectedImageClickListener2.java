/*
 * Handles three click actions on the selected-image screen, picked by the action code: 0 goes
 * back, 1 asks for confirmation before deleting, and any other value shares the current image with
 * a send intent. Sharing builds a content URI for the file at the activity's current path through
 * FileProvider and stores it on the activity before starting the intent.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.welravan.allformathdvideoplayer.wp.SelectedImageActivity;

import java.io.File;

public final class SelectedImageClickListener2 implements View.OnClickListener {
    public final int action;
    public final SelectedImageActivity activity;

    public SelectedImageClickListener2(SelectedImageActivity selectedImageActivity, int i) {
        this.action = i;
        this.activity = selectedImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                Context context = this.activity;
                // Nothing is deleted here; the OK button's listener gets this object and code 1,
                // and cancel gets its own listener.
                new AlertDialog.Builder(context).setTitle("Delete").setMessage("Are you sure you want to delete?").setNegativeButton(context.getString(R.string.cancel), new DialogNegativeListener(1)).setPositiveButton(context.getString(R.string.ok), new DeleteConfirmListener(this, 1)).show();
                return;
            default:
                SelectedImageActivity selectedImageActivity = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                // Flag 1 grants the receiving app read access to the content URI.
                intent.setFlags(1);
                try {
                    // getUriForFile throws when the path is outside the provider's configured
                    // roots; the catch below then logs it, and no share sheet is shown.
                    selectedImageActivity.currentUri = FileProvider.getUriForFile(selectedImageActivity, selectedImageActivity.getString(R.string.file_provider_authority), new File(selectedImageActivity.currentPath));
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", selectedImageActivity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.STREAM", selectedImageActivity.currentUri);
                    selectedImageActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
